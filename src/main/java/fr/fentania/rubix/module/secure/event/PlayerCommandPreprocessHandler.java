package fr.fentania.rubix.module.secure.event;

import fr.fentania.rubix.api.event.EventHandler;
import fr.fentania.rubix.module.secure.config.SecureConfig;

import gnu.trove.map.TObjectLongMap;

import org.bukkit.event.player.PlayerCommandPreprocessEvent;

/**
 * Player Command Preprocess event.
 */
public class PlayerCommandPreprocessHandler extends EventHandler<PlayerCommandPreprocessEvent> {

    private SecureConfig config;
    /**
     * Shared with the secure quit handler, which removes a player's entry when they leave.
     */
    private TObjectLongMap<String> watcher;

    /**
     * Instantiates a new Player command preprocess handler.
     *
     * @param config  the config
     * @param watcher the watcher
     */
    public PlayerCommandPreprocessHandler(SecureConfig config, TObjectLongMap<String> watcher) {
        this.config = config;
        this.watcher = watcher;
    }

    @Override
    public void onExecute(PlayerCommandPreprocessEvent event) {
        String player = event.getPlayer().getName();

        // Check inside watcher if is contains player
        if (this.watcher.containsKey(player)) {
            // Guarded by containsKey because a missing key would return the map's no-entry value
            // instead of a real timestamp.
            long last = this.watcher.get(player);

            // Check time is beetwen configuration and now
            if (System.currentTimeMillis() - last < this.config.getSpamCommand()) {
                // The timestamp is not refreshed here, so blocked attempts don't extend the wait.
                // With a 2000 ms limit and a last command at 10000, a command at 11500 is
                // cancelled and one at 12000 passes.
                event.setCancelled(true);
            } else {
                this.watcher.put(player, System.currentTimeMillis());
            }
        } else {
            this.watcher.put(player, System.currentTimeMillis());
        }
    }
}
