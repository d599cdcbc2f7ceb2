/*
 * Reports where a player stands: with no argument the sending player, otherwise the player named
 * by the first argument. The constructor registers the name, usage, permission node and
 * description. onCheck limits the argument count, and onExecute resolves a location and a name,
 * then sends a header line followed by world, block coordinates, yaw and pitch.
 */
package fr.fentania.rubix.module.core.command;

import fr.fentania.rubix.api.command.CommandArguments;
import fr.fentania.rubix.api.command.CommandSource;
import fr.fentania.rubix.engine.entity.RubixPlayer;
import fr.fentania.rubix.engine.i18n.Messages;
import fr.fentania.rubix.engine.system.RubixCommand;
import fr.fentania.rubix.engine.system.RubixServer;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class CorePosCommand extends RubixCommand {

    /**
     * CorePosCommand Constructor
     */
    public CorePosCommand() {
        super("pos");
        setUsage("/pos", "[player]", Messages.get("core.command.pos.usage"), Messages.get("engine.command.prefix"));
        setPermission("rubix.core.command.pos");
        setDescription(Messages.get("core.command.pos.usage"));
    }

    @Override
    protected boolean onCheck(CommandSource source, int number) {
        // Accepts zero or one argument; onExecute only ever reads the first, so a looser limit
        // would leave extra names ignored.
        return number < 2;
    }

    @Override
    public boolean onExecute(CommandSource source, CommandArguments args) {
        Location loc;
        String name;
        if(args.length() == 0) {
            Player player = source.getPlayer();
            // A sender without a player, such as the console, has no position of its own and gets
            // the deny message instead.
            if (player == null) {
                source.build().add(ChatColor.RED).add("[Rubix] ").add(Messages.get("engine.permission.deny")).send();
                return true;
            }
            loc = player.getLocation();
            name = player.getName();
        } else {
            RubixPlayer rubix = RubixServer.getPlayer(args.getFirst());
            // A null lookup ends the command with the offline message, echoing the name as typed.
            if(rubix == null) {
                source.build().add(ChatColor.RED).add("[Rubix] ").add(Messages.get("engine.player.offline", args.getFirst())).send();
                return true;
            }
            loc = rubix.getPlayer().getLocation();
            name = rubix.getPlayer().getName();
        }
        source.build().add(ChatColor.GREEN).add("[Rubix] ").add(Messages.get("core.command.pos.success.generic", name)).send();
        source.add(ChatColor.RED).add(Messages.get("core.command.pos.success.world")).add(": ").add(loc.getWorld().getName()).send();
        // Block coordinates are floored, so x = -0.5 prints as -1, while yaw and pitch below are
        // sent as unrounded floats.
        source.add(ChatColor.GOLD).add("X: ").add(loc.getBlockX()).send();
        source.add(ChatColor.GOLD).add("Y: ").add(loc.getBlockY()).send();
        source.add(ChatColor.GOLD).add("Z: ").add(loc.getBlockZ()).send();
        source.add(ChatColor.YELLOW).add("Yaw: ").add(loc.getYaw()).send();
        source.add(ChatColor.YELLOW).add("Pitch: ").add(loc.getPitch()).send();
        return true;
    }
}
