/*
 * Decides where a player respawns, based on the bed spawn flag in WorldConfig.
 */
package fr.fentania.rubix.module.world.event;

import fr.fentania.rubix.api.event.EventHandler;
import fr.fentania.rubix.module.world.config.WorldConfig;

import org.bukkit.event.player.PlayerRespawnEvent;

/**
 * Class PlayerRespawnHandler.
 */

public class PlayerRespawnHandler extends EventHandler<PlayerRespawnEvent> {

    /**
     * Config file
     */
    private WorldConfig config;

    /**
     * Constructor of PlayerRespawnHandler
     *
     * @param config WorldConfig
     */
    public PlayerRespawnHandler(WorldConfig config) {
        this.config = config;
    }

    @Override
    public void onExecute(PlayerRespawnEvent event) {
        // A bed respawn is kept only when the event is a bed spawn and the config allows it. For
        // example, a bed spawn with the flag set to false still falls through to the world spawn.
        if (event.isBedSpawn() && config.isBedSpawn()) {
            return;
        }
        // Otherwise, the respawn point becomes the spawn location of the world the player is
        // currently in.
        event.setRespawnLocation(event.getPlayer().getWorld().getSpawnLocation());
    }
}
