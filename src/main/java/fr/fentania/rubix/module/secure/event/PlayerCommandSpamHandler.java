/*
 * Cancels a player's command when it arrives sooner after their last accepted command than the
 * configured spam delay. It tracks this in a name-to-timestamp map shared with the quit handler.
 */
package fr.fentania.rubix.module.secure.event;

import fr.fentania.rubix.api.event.EventHandler;
import fr.fentania.rubix.module.secure.config.SecureConfig;

import gnu.trove.map.TObjectLongMap;

import org.bukkit.event.player.PlayerCommandPreprocessEvent;

public class PlayerCommandSpamHandler extends EventHandler<PlayerCommandPreprocessEvent> {

    private SecureConfig config;
    private TObjectLongMap<String> watcher;

    public PlayerCommandSpamHandler(final SecureConfig config, final TObjectLongMap<String> watcher){
        this.config = config;
        this.watcher = watcher;
    }

    /**
     * On execute
     *
     * @param event event
     */
    @Override
    public void onExecute(PlayerCommandPreprocessEvent event) {
        String player = event.getPlayer().getName();
        if(watcher.containsKey(player)){
            final long last = watcher.get(player);
            // The threshold is the spam.command value as scaled by SecureConfig on load, in
            // milliseconds. For example, a setting of 5 gives 500, so a command sent 300 ms after
            // the last accepted one is cancelled and the stored time stays unchanged.
            if( (System.currentTimeMillis() - last) < config.getSpamCommand() ){
                event.setCancelled(true);
            } else {
                watcher.put(player, System.currentTimeMillis());
            }
        } else {
            watcher.put(player, System.currentTimeMillis());
        }
    }
}
