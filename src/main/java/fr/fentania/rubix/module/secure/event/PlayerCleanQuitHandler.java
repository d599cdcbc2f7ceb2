/*
 * Removes a departing player's name from the command-timestamp map shared with
 * PlayerCommandSpamHandler. Entries therefore do not build up, and a player who rejoins starts
 * with no cooldown.
 */
package fr.fentania.rubix.module.secure.event;

import fr.fentania.rubix.api.event.EventHandler;

import gnu.trove.map.TObjectLongMap;

import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerCleanQuitHandler extends EventHandler<PlayerQuitEvent> {

    private TObjectLongMap<String> watcher;

    public PlayerCleanQuitHandler(final TObjectLongMap<String> watcher){
        this.watcher = watcher;
    }

    /**
     * On execute
     *
     * @param event event
     */
    @Override
    public void onExecute(PlayerQuitEvent event) {
        watcher.remove(event.getPlayer().getName());
    }
}
