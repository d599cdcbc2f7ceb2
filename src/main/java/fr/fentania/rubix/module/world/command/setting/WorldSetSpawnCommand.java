/*
 * Moves the spawn point of the player's current world to the block the player stands in, then
 * confirms it with the world name. It takes no arguments, and shorted() reuses the same instance
 * under the /setspawn usage.
 */
package fr.fentania.rubix.module.world.command.setting;

import fr.fentania.rubix.api.command.CommandArguments;
import fr.fentania.rubix.api.command.CommandSource;
import fr.fentania.rubix.engine.i18n.Messages;
import fr.fentania.rubix.engine.system.RubixCommand;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;

public class WorldSetSpawnCommand extends RubixCommand {

    /**
     * Command Constructor
     */
    public WorldSetSpawnCommand() {
        super("setspawn");
        setUsage(
                "/world setspawn",
                "",
                Messages.get("world.command.setspawn.usage"),
                Messages.get("engine.command.prefix")
        );
        setPermission("rubix.world.command.setspawn");
        setDescription(Messages.get("world.command.setspawn.usage"));
    }

    @Override
    protected boolean onCheck(CommandSource source, int number) {
        // The check passes only for a player sender with no arguments; onExecute relies on this
        // and calls getPlayer() without a null check.
        return number == 0 && source.isPlayer();
    }

    @Override
    public boolean onExecute(final CommandSource source, final CommandArguments args) {
        World world = source.getPlayer().getWorld();
        Location loc = source.getPlayer().getLocation();
        // Coordinates are rounded down to whole blocks: a player at 10.7, 64.0, -3.2 sets the
        // spawn to 10, 64, -4.
        world.setSpawnLocation(loc.getBlockX(), loc.getBlockY(), loc.getBlockZ());

        // Send feedback
        source.build().add(ChatColor.GREEN).add("[Rubix] ")
                .add(Messages.get("world.command.setspawn.success", world.getName())).send();
        return true;
    }

    /**
     * Create short alias command (/setspawn)
     *
     * @return WorldSetSpawnCommand
     */
    public WorldSetSpawnCommand shorted() {
        // This changes the usage of this same instance instead of building a new command, and
        // returns it so the call can be chained.
        this.setUsage(
                "/setspawn",
                "",
                Messages.get("world.command.setspawn.usage"),
                Messages.get("engine.command.prefix")
        );
        return this;
    }
}
