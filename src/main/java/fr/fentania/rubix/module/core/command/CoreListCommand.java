/*
 * Builds one chat line listing every online player and sends it to the requester, adding each
 * player's chat prefix when the chat module has a Vault Chat provider. The line is started with
 * source.build(), extended from inside a forEachOnlinePlayer callback through the same source, and
 * sent only at the end. The source therefore carries the message under construction across those
 * calls.
 */
package fr.fentania.rubix.module.core.command;

import fr.fentania.rubix.api.command.CommandArguments;
import fr.fentania.rubix.api.command.CommandSource;
import fr.fentania.rubix.engine.entity.RubixPlayer;
import fr.fentania.rubix.engine.i18n.Messages;
import fr.fentania.rubix.engine.system.RubixCommand;
import fr.fentania.rubix.engine.system.RubixServer;
import fr.fentania.rubix.engine.system.procedure.RubixPlayerProcedure;
import fr.fentania.rubix.module.chat.ChatModule;

import net.milkbowl.vault.chat.Chat;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

/**
 * The Class CoreListCommand.
 */
public class CoreListCommand extends RubixCommand {

    /**
     * Instantiates a new core list command.
     */
    public CoreListCommand() {
        super("list");
        setUsage("/list", "", Messages.get("core.command.list.usage"),
                Messages.get("engine.command.prefix"));
        setPermission("rubix.core.command.list");
        setDescription(Messages.get("core.command.list.usage"));
    }

    @Override
    protected boolean onCheck(CommandSource source, int number) {
        // Takes no arguments.
        return number == 0;
    }

    @Override
    public boolean onExecute(CommandSource source, CommandArguments args) {
        // getChat can return null, which is checked below; in that case names are listed without
        // prefixes.
        final Chat chat = ChatModule.getChat();
        source.build().add(ChatColor.GREEN)
                .add("[Rubix] ")
                .add(Messages.get("core.command.list.success"));

        if (chat == null) {
            // Each name is preceded by a space, so with players A and B the line ends in " A B".
            RubixServer.forEachOnlinePlayer(new RubixPlayerProcedure() {
                @Override
                public boolean execute(RubixPlayer player) {
                    source.add(' ').add(player.getPlayer().getName());
                    return true;
                }
            });
        } else {
            RubixServer.forEachOnlinePlayer(new RubixPlayerProcedure() {
                @Override
                public boolean execute(RubixPlayer player) {
                    Player current = player.getPlayer();
                    // The prefix comes before the name, each preceded by a space, so players A and
                    // B with prefixes pA and pB give " pA A pB B".
                    source.add(' ').add(chat.getPlayerPrefix(current))
                            .add(' ').add(current.getName());
                    return true;
                }
            });
        }

        // Nothing is sent until every player has been added; this command uses sendColored where
        // the other commands use send.
        source.sendColored();
        return true;
    }
}
