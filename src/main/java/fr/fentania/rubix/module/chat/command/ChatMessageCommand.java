/*
 * Implements a private-message command that takes a target player name and a message. It resolves
 * the target, sends the sender a copy of the message under a "[sender]->[target]" header, and
 * sends the target the same text under the reversed header. It then records in the tracer map,
 * keyed by the target's name, that the sender was that player's last correspondent, which is the
 * lookup ChatReplyCommand performs.
 */
package fr.fentania.rubix.module.chat.command;

import fr.fentania.rubix.api.command.CommandArguments;
import fr.fentania.rubix.api.command.CommandSource;
import fr.fentania.rubix.engine.entity.RubixPlayer;
import fr.fentania.rubix.engine.i18n.Messages;
import fr.fentania.rubix.engine.system.RubixCommand;
import fr.fentania.rubix.engine.system.RubixServer;

import java.util.Map;

import org.bukkit.ChatColor;

public class ChatMessageCommand extends RubixCommand {

    // API
    private Map<String, String> tracer;

    public ChatMessageCommand(Map<String, String> tracer) {
        super("m");

        // Set
        setUsage("/m", "<player> [messages...]", Messages.get("chat.command.message.usage"), Messages.get("engine.command.prefix"));
        setPermission("rubix.chat.command.message");
        setDescription(Messages.get("chat.command.message.usage"));
        this.tracer = tracer;
    }

    @Override
    protected boolean onCheck(CommandSource source, int number) {
        // Needs at least two arguments, the target name plus one word of message, and a player as
        // source.
        return number > 1 && source.isPlayer();
    }

    @Override
    public boolean onExecute(CommandSource source, CommandArguments args) {
        RubixPlayer player = RubixServer.getPlayer(args.getFirst());
        if (player == null) {
            source.build()
                    .add(ChatColor.RED).add("[Rubix] ").add(Messages.get("engine.player.offline", args.getFirst()))
                    .send();
            return true;
        }

        // Message
        StringBuilder builder = new StringBuilder(256);
        doAddress(builder, source.getName(), player.getPlayer().getName());
        // Header length, for example 19 for "§b[Rubix] [A]->[B] ", lets substring(length) below
        // strip the sender's header and keep only the message body.
        int length = builder.length();
        String message;
        source.send(message = args.getMergeToEnd(1, builder));
        // Clears the builder so it can be reused for the recipient's header, with the two names
        // swapped.
        builder.setLength(0);
        doAddress(builder, player.getPlayer().getName(), source.getName());
        player.getPlayer().sendMessage(builder
                .append(message.substring(length)).toString());

        // Trace
        tracer.put(player.getPlayer().getName(), source.getName());
        return true;
    }

    private static void doAddress(StringBuilder builder, String source, String target) {
        builder.append(ChatColor.AQUA)
                .append("[Rubix] ")
                .append('[').append(source).append("]->[").append(target).append("] ");
    }

}
