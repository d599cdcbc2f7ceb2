/*
 * Sets an online player on fire for a given number of seconds, converting the seconds into game
 * ticks before handing them to Bukkit's fire timer.
 */
package fr.fentania.rubix.module.core.command;

import fr.fentania.rubix.api.command.CommandArguments;
import fr.fentania.rubix.api.command.CommandSource;
import fr.fentania.rubix.api.util.bukkit.Tick;
import fr.fentania.rubix.engine.entity.RubixPlayer;
import fr.fentania.rubix.engine.i18n.Messages;
import fr.fentania.rubix.engine.system.RubixCommand;
import fr.fentania.rubix.engine.system.RubixServer;

import org.bukkit.ChatColor;

/**
 * The Class CoreBurnCommand.
 */
public class CoreBurnCommand extends RubixCommand {

    /**
     * Instantiates a new core burn command.
     */
    public CoreBurnCommand() {
        super("burn");
        setUsage("/burn", "<player> <seconds>",
                Messages.get("core.command.burn.usage"),
                Messages.get("engine.command.prefix"));
        setPermission("rubix.core.command.burn");
        setDescription(Messages.get("core.command.burn.usage"));
    }

    @Override
    protected boolean onCheck(CommandSource source, int number) {
        // Exactly two arguments are required: the player name and the duration.
        return number == 2;
    }

    @Override
    public boolean onExecute(CommandSource source, CommandArguments args) {
        // Only online players can be burned; getPlayer returns null for anyone it cannot find, and
        // the error message names the argument as typed.
        RubixPlayer player = RubixServer.getPlayer(args.getFirst());

        if (player == null) {
            source.build().add(ChatColor.RED)
                    .add("[Rubix] ")
                    .add(Messages.get("engine.player.offline", args.getFirst()))
                    .send();
            return true;
        }

        // getInt(1, 0) reads the second argument as an integer, with 0 as the fallback value, and
        // Tick.secondToTick turns that count into ticks; setFireTicks replaces any fire time
        // already remaining rather than adding to it.
        player.getPlayer().setFireTicks(Tick.secondToTick(args.getInt(1, 0)));
        // The confirmation echoes the name as typed, not the player's own name.
        source.build().add(ChatColor.GREEN)
                .add("[Rubix] ")
                .add(Messages.get("core.command.burn.success", args.getFirst()))
                .send();

        return true;
    }
}
