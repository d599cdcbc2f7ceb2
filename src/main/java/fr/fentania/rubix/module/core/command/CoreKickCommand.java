/*
 * Disconnects one online player by name, with an optional reason made from the remaining words,
 * and then confirms to the sender.
 */
package fr.fentania.rubix.module.core.command;

import fr.fentania.rubix.api.command.CommandArguments;
import fr.fentania.rubix.api.command.CommandSource;
import fr.fentania.rubix.engine.entity.RubixPlayer;
import fr.fentania.rubix.engine.i18n.Messages;
import fr.fentania.rubix.engine.system.RubixCommand;
import fr.fentania.rubix.engine.system.RubixServer;

import org.bukkit.ChatColor;

/**
 * The Class CoreKickCommand.
 */
public class CoreKickCommand extends RubixCommand {

    /**
     * Instantiates a new core kick command.
     */
    public CoreKickCommand() {
        super("kick");
        setUsage("/kick", "<player> [reason...]",
                Messages.get("core.command.kick.usage"),
                Messages.get("engine.command.prefix"));
        setPermission("rubix.core.command.kick");
        setDescription(Messages.get("core.command.kick.usage"));
    }

    @Override
    protected boolean onCheck(CommandSource source, int number) {
        // Requires at least one argument, the player name.
        return number > 0;
    }

    @Override
    public boolean onExecute(CommandSource source, CommandArguments args) {
        // Only connected players can be kicked; a null result is reported using the typed name.
        RubixPlayer player = RubixServer.getPlayer(args.getFirst());

        if (player == null) {
            source.build().add(ChatColor.RED)
                    .add("[Rubix] ")
                    .add(Messages.get("engine.player.offline", args.getFirst()))
                    .send();
            return true;
        }

        // "/kick Steve" kicks with an empty reason string, while "/kick Steve be nice" merges "be"
        // and "nice" from index 1 into the reason.
        if (args.length() == 1) {
            player.getPlayer().kickPlayer("");
        } else {
            player.getPlayer().kickPlayer(args.getMergeToEnd(1));
        }

        // The confirmation echoes the name as typed.
        source.build().add(ChatColor.GREEN)
                .add("[Rubix] ")
                .add(Messages.get("core.command.kick.success", args.getFirst()))
                .send();

        return true;
    }
}
