/*
 * Teleports the sending player to integer coordinates, either in their current world or in the
 * world named by a fourth argument. Coordinates are parsed first, then the world is resolved, then
 * the teleport runs with the plugin teleport cause.
 */
package fr.fentania.rubix.module.core.command;

import fr.fentania.rubix.api.command.CommandArguments;
import fr.fentania.rubix.api.command.CommandSource;
import fr.fentania.rubix.engine.i18n.Messages;
import fr.fentania.rubix.engine.system.RubixCommand;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.event.player.PlayerTeleportEvent;

public class CoreTpposCommand extends RubixCommand {

    /**
     * CoreTpposCommand Constructor
     */
    public CoreTpposCommand() {
        super("tppos");
        setUsage("/tppos", "<x> <y> <z> [world]", Messages.get("core.command.tppos.usage"), Messages.get("engine.command.prefix"));
        setPermission("rubix.core.command.tppos");
        setDescription(Messages.get("core.command.tppos.usage"));
    }

    @Override
    protected boolean onCheck(CommandSource source, int number) {
        return (number == 3 || number == 4) && source.isPlayer();
    }

    @Override
    public boolean onExecute(CommandSource source, CommandArguments args) {
        int x, y, z;
        try {
            x = args.getInt(0);
            y = args.getInt(1);
            z = args.getInt(2);
        } catch (NumberFormatException ignored) {
            // A coordinate that fails to parse makes the command return false without a message of
            // its own, before any world is looked up.
            return false;
        }
        World world;
        if(args.length() == 3) {
            world = source.getPlayer().getWorld();
        } else {
            // The world name is the fourth argument, after the coordinates
            world = args.getWorld(3);
            if(world == null) {
                source.build().add(ChatColor.RED).add("[Rubix] ").add(Messages.get("engine.world.notexist", args.getArg(3))).send();
                return true;
            }
        }
        // Integer coordinates land on the block corner, so 10 64 -3 becomes 10.0, 64.0, -3.0
        // rather than the block centre, and yaw and pitch start at zero.
        source.getPlayer().teleport(new Location(world, x, y, z), PlayerTeleportEvent.TeleportCause.PLUGIN);
        source.build().add(ChatColor.GREEN).add("[Rubix] ").add(Messages.get("core.command.tppos.success")).send();
        return true;
    }
}
