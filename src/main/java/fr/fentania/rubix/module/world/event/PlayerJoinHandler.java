/*
 * Sets a joining player's gamemode to the one configured for the world they join in. The lookup is
 * the same as in the world-change handler: the player's current world is resolved through the
 * WorldModule to a RubixWorld, and that world's gamemode is applied.
 */
package fr.fentania.rubix.module.world.event;

import fr.fentania.rubix.api.event.EventHandler;
import fr.fentania.rubix.engine.system.RubixWorld;
import fr.fentania.rubix.module.world.WorldModule;

import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Class PlayerJoinHandler.
 */

public class PlayerJoinHandler extends EventHandler<PlayerJoinEvent> {

    /**
     * World module
     */
    private WorldModule instance;

    /**
     * Constructor of PlayerJoinHandler
     *
     * @param instance WorldModule
     */
    public PlayerJoinHandler(WorldModule instance) {
        this.instance = instance;
    }

    @Override
    public void onExecute(PlayerJoinEvent event) {
        final Player player = event.getPlayer();
        RubixWorld world = this.instance.getWorld(player.getWorld());
        player.setGameMode(world.getGamemode());
    }
}
