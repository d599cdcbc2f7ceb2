/*
 * Moves a leaving player's record out of the online map and into the offline cache, at highest
 * priority.
 */
package fr.fentania.rubix.engine.event.handler;

import fr.fentania.rubix.api.event.EventHandler;
import fr.fentania.rubix.engine.system.RubixManager;

import org.bukkit.event.EventPriority;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuitHandler extends EventHandler<PlayerQuitEvent> {

    public PlayerQuitHandler() {
        super(EventPriority.HIGHEST);
    }

    /**
     * Execute with event
     *
     * @param event Event
     */
    @Override
    public void onExecute(PlayerQuitEvent event) {
        // Unload detaches the Bukkit player; the cached record's data is written once it expires
        // from the cache.
        RubixManager.unload(event.getPlayer());
    }

}
