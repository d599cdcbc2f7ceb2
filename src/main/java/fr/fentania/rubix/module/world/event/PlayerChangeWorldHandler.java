/*
 * Reapplies a world's configured gamemode whenever a player moves into that world. The handler
 * keeps the WorldModule it was built with. On each world change, it resolves the player's world to
 * its RubixWorld and sets that world's gamemode.
 */
package fr.fentania.rubix.module.world.event;

import fr.fentania.rubix.api.event.EventHandler;
import fr.fentania.rubix.engine.system.RubixWorld;
import fr.fentania.rubix.module.world.WorldModule;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerChangedWorldEvent;

/**
 * Class PlayerChangeWorldHandler.
 */

public class PlayerChangeWorldHandler extends EventHandler<PlayerChangedWorldEvent> {

    /**
     * World module
     */
    private WorldModule instance;

    /**
     * Constructor of PlayerChangeWorldHandler
     *
     * @param instance WorldModule
     */
    public PlayerChangeWorldHandler(WorldModule instance) {
        this.instance = instance;
    }

    @Override
    public void onExecute(PlayerChangedWorldEvent event) {
        final Player player = event.getPlayer();
        // The event fires after the move, so player.getWorld() already returns the destination
        // world.
        RubixWorld world = this.instance.getWorld(player.getWorld());
        player.setGameMode(world.getGamemode());
    }
}
