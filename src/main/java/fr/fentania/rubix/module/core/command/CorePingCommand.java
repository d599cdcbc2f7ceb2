/*
 * Replies to the sender with a fixed red "[Rubix] Pong !" line and changes no server state.
 */
package fr.fentania.rubix.module.core.command;

import fr.fentania.rubix.api.command.CommandArguments;
import fr.fentania.rubix.api.command.CommandSource;
import fr.fentania.rubix.engine.i18n.Messages;
import fr.fentania.rubix.engine.system.RubixCommand;

import org.bukkit.ChatColor;

/**
 * The Class CorePingCommand.
 */
public class CorePingCommand extends RubixCommand {

    /**
     * Instantiates a new core ping command.
     */
    public CorePingCommand() {
        super("ping");
        setUsage("/ping", "", Messages.get("core.command.ping.usage"),
                Messages.get("engine.command.prefix"));
        setPermission("rubix.core.command.ping");
        setDescription(Messages.get("core.command.ping.usage"));
    }

    @Override
    protected boolean onCheck(CommandSource source, int number) {
        // Takes no arguments.
        return number == 0;
    }

    @Override
    public boolean onExecute(CommandSource source, CommandArguments args) {
        // The reply text is written directly in the code rather than read through Messages, so it
        // is the same in every language.
        source.build().add(ChatColor.RED)
                .add("[Rubix] ")
                .add("Pong !")
                .send();
        return true;
    }
}
