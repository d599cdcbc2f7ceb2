/*
 * Bans a player by name, whether online or not, optionally with a reason built from the remaining
 * words, and reports the outcome to whoever ran the command. A player who is already banned is
 * rejected without changing the stored ban.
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
 * The Class CoreBanCommand.
 */
public class CoreBanCommand extends RubixCommand {

    /**
     * Instantiates a new core ban command.
     */
    public CoreBanCommand() {
        super("ban");
        setUsage("/ban", "<player> [reason...]",
                Messages.get("core.command.ban.usage"),
                Messages.get("engine.command.prefix"));
        setPermission("rubix.core.command.ban");
        setDescription(Messages.get("core.command.ban.usage"));
    }

    @Override
    protected boolean onCheck(CommandSource source, int number) {
        // Requires at least one argument, so args.getFirst() in onExecute has a name to read.
        return number > 0;
    }

    @Override
    public boolean onExecute(CommandSource source, CommandArguments args) {
        // getOfflinePlayer is used instead of getPlayer, so players who are not currently
        // connected can also be banned.
        RubixPlayer player = RubixServer.getOfflinePlayer(args.getFirst());

        // The early exit leaves an existing ban and its reason untouched, so "/ban Steve other" on
        // an already banned Steve only prints the error.
        if (player.isBanned()) {
            source.build().add(ChatColor.RED)
                    .add("[Rubix] ")
                    .add(Messages.get("core.command.ban.error", args.getFirst()))
                    .send();
            return true;
        }

        // "/ban Steve" bans with no reason, while "/ban Steve spamming chat" merges the words from
        // index 1 onward, "spamming" and "chat", into the reason.
        if (args.length() == 1) {
            player.setBanned(true);
        } else {
            player.setBanned(true, args.getMergeToEnd(1));
        }

        source.build().add(ChatColor.GREEN)
                .add("[Rubix] ")
                .add(Messages.get("core.command.ban.success", args.getFirst()))
                .send();

        return true;
    }
}
