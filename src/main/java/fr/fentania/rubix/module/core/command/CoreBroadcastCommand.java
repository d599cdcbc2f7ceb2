/*
 * Sends one line to every player, built from all argument words and prefixed with a dark red
 * "[Rubix] " tag.
 */
package fr.fentania.rubix.module.core.command;

import fr.fentania.rubix.api.command.CommandArguments;
import fr.fentania.rubix.api.command.CommandSource;
import fr.fentania.rubix.api.util.bukkit.StringUtil;
import fr.fentania.rubix.engine.i18n.Messages;
import fr.fentania.rubix.engine.system.RubixCommand;
import fr.fentania.rubix.engine.system.RubixServer;

import org.bukkit.ChatColor;

/**
 * The Class CoreBroadcastCommand.
 */
public class CoreBroadcastCommand extends RubixCommand {

    /**
     * Instantiates a new core broadcast command.
     */
    public CoreBroadcastCommand() {
        super("broadcast");
        setUsage("/broadcast", "[messages...]",
                Messages.get("core.command.broadcast.usage"),
                Messages.get("engine.command.prefix"));
        setPermission("rubix.core.command.broadcast");
        setDescription(Messages.get("core.command.broadcast.usage"));
    }

    @Override
    protected boolean onCheck(CommandSource source, int number) {
        // At least one word is required, so an empty broadcast is never sent.
        return number > 0;
    }

    @Override
    public boolean onExecute(CommandSource source, CommandArguments args) {
        // The prefix is joined to the text before StringUtil.color runs, so the tag and the user's
        // text go through the same color conversion; getMergeToEnd(0) takes every word, so
        // "/broadcast server restarting" yields "server restarting".
        RubixServer.broadcast(StringUtil.color(ChatColor.DARK_RED + "[Rubix] " + args.getMergeToEnd(0)));
        return true;
    }
}
