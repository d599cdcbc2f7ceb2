/*
 * Sets a world's time to day or night. The world is the sender's own when only the mode is given,
 * or the world named by the second argument. The mode is then matched and the time written.
 */
package fr.fentania.rubix.module.core.command;

import fr.fentania.rubix.api.command.CommandArguments;
import fr.fentania.rubix.api.command.CommandSource;
import fr.fentania.rubix.engine.i18n.Messages;
import fr.fentania.rubix.engine.system.RubixCommand;

import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class CoreTimeCommand extends RubixCommand {

    /**
     * CoreTimeCommand Constructor
     */
    public CoreTimeCommand() {
        super("time");
        setUsage("/time", "<day | night> [world]", Messages.get("core.command.time.usage"), Messages.get("engine.command.prefix"));
        setPermission("rubix.core.command.time");
        setDescription(Messages.get("core.command.time.usage"));
    }

    @Override
    protected boolean onCheck(CommandSource source, int number) {
        // One argument is the mode alone and two add a world name; onExecute branches on exactly
        // these two counts.
        return number == 1 || number == 2;
    }

    @Override
    public boolean onExecute(CommandSource source, CommandArguments args) {
        World world;
        if(args.length() == 1) {
            Player player = source.getPlayer();
            if(player == null) {
                source.build().add(ChatColor.RED).add("[Rubix] ").add(Messages.get("engine.permission.deny")).send();
                return true;
            }
            world = player.getWorld();
        } else {
            // The world is resolved before the mode is checked, so an unknown world is reported
            // even when the mode is also invalid.
            world = args.getWorld(1);
            if(world == null) {
                source.build().add(ChatColor.RED).add("[Rubix] ").add(Messages.get("engine.world.notexist", args.getSecond())).send();
                return true;
            }
        }
        // The string switch is case-sensitive: "Day" falls to default and returns false without a
        // message of its own.
        switch (args.getFirst()) {
            case "day":
                world.setTime(0L);
                source.build().add(ChatColor.GREEN).add("[Rubix] ").add(Messages.get("core.command.time.success.day", world.getName())).send();
                break;
            case "night":
                // 12000 ticks is halfway through the 24000-tick day cycle, where night begins; the
                // 0 set above is the start of the cycle.
                world.setTime(12000L);
                source.build().add(ChatColor.GREEN).add("[Rubix] ").add(Messages.get("core.command.time.success.night", world.getName())).send();
                break;
            default:
                return false;
        }
        return true;
    }
}
