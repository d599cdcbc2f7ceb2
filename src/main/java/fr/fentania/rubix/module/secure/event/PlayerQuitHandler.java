package fr.fentania.rubix.module.secure.event;

import fr.fentania.rubix.api.event.EventHandler;

import gnu.trove.map.TObjectLongMap;

import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Player Quit event.
 */
public class PlayerQuitHandler extends EventHandler<PlayerQuitEvent> {

    /**
     * Same map the command preprocess handler fills.
     */
    private TObjectLongMap<String> watcher;

    /**
     * Instantiates a new Player quit handler.
     *
     * @param watcher the watcher
     */
    public PlayerQuitHandler(TObjectLongMap<String> watcher) {
        this.watcher = watcher;
    }

    @Override
    public void onExecute(PlayerQuitEvent event) {
        // Remove player when quit (and clean ram)
        watcher.remove(event.getPlayer().getName());
    }
}
