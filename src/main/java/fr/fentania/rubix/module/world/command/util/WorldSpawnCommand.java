/*
 * Teleports the player to the spawn location of the world named by the only argument, or of the
 * player's current world, and reports whether it worked. Only a player can be moved, so a sender
 * without a player is refused before any argument is read. shorted() reuses the same instance
 * under the /spawn usage.
 */
package fr.fentania.rubix.module.world.command.util;

import fr.fentania.rubix.api.command.CommandArguments;
import fr.fentania.rubix.api.command.CommandSource;
import fr.fentania.rubix.engine.i18n.Messages;
import fr.fentania.rubix.engine.system.RubixCommand;

import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerTeleportEvent;

public class WorldSpawnCommand extends RubixCommand {

    /**
     * Command Constructor
     */
    public WorldSpawnCommand() {
        super("spawn");
        setUsage(
                "/world spawn",
                "[world]",
                Messages.get("world.command.spawn.usage"),
                Messages.get("engine.command.prefix")
        );
        setPermission("rubix.world.command.spawn");
        setDescription(Messages.get("world.command.spawn.usage"));
    }

    @Override
    protected boolean onCheck(CommandSource source, int number) {
        // The check passes only when number is below 2, which matches the single optional [world]
        // argument in the usage.
        return number < 2;
    }

    @Override
    public boolean onExecute(final CommandSource source, final CommandArguments args) {
        // Only players can be teleported
        Player player = source.getPlayer();
        // The player check comes first, so a sender without a player is refused even when it names
        // a world.
        if (player == null) {
            source.build().add(ChatColor.RED).add("[Rubix] ").add(Messages.get("engine.permission.deny")).send();
            return true;
        }

        World world;
        // Only one argument selects a world; with none, the player's current world is used.
        if (args.length() == 1) {
            world = args.getWorld(0);
            if (world == null) {
                source.build().add(ChatColor.RED).add("[Rubix] ")
                        .add(Messages.get("engine.world.notexist", args.getFirst())).send();
                return true;
            }
        } else {
            world = player.getWorld();
        }

        // Bukkit returns false from teleport when the move does not happen, for example when the
        // teleport event is cancelled; in that case the error message is sent instead of the
        // success message.
        if (player.teleport(world.getSpawnLocation(), PlayerTeleportEvent.TeleportCause.PLUGIN)) {
            source.build().add(ChatColor.GREEN).add("[Rubix] ")
                    .add(Messages.get("world.command.spawn.success", world.getName())).send();
        } else {
            source.build().add(ChatColor.RED).add("[Rubix] ")
                    .add(Messages.get("world.command.spawn.error", world.getName())).send();
        }
        return true;
    }

    /**
     * Create short alias command (/spawn)
     *
     * @return WorldSpawnCommand
     */
    public WorldSpawnCommand shorted() {
        // This changes the usage of this same instance to /spawn, keeps the optional [world]
        // argument, and returns the instance so the call can be chained.
        this.setUsage(
                "/spawn",
                "[world]",
                Messages.get("world.command.spawn.usage"),
                Messages.get("engine.command.prefix")
        );
        return this;
    }
}
