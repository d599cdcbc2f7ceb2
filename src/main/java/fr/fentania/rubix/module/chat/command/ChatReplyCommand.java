/*
 * Implements a reply command that sends a message to whoever last messaged the sender, found by
 * looking up the sender's name in the tracer map. Output follows the same two-header scheme as
 * ChatMessageCommand: the sender sees "[sender]->[target]" and the target sees the reversed header
 * over the same body. After delivery it records the sender under the target's name, so the two
 * players can keep replying to each other.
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

public class ChatReplyCommand extends RubixCommand {

    // API
    private Map<String, String> tracer;

    public ChatReplyCommand(Map<String, String> tracer) {
        super("r");

        // Set
        setUsage("/r", "[messages...]", Messages.get("chat.command.reply.usage"), Messages.get("engine.command.prefix"));
        setPermission("rubix.chat.command.reply");
        setDescription(Messages.get("chat.command.reply.usage"));
        this.tracer = tracer;
    }

    @Override
    protected boolean onCheck(CommandSource source, int number) {
        // Only a message is needed here, since the recipient comes from the map, so one argument
        // is enough.
        return number > 0 && source.isPlayer();
    }

    @Override
    public boolean onExecute(CommandSource source, CommandArguments args) {
        // Null means no message has reached this player yet, or the entry was removed.
        String name = tracer.get(source.getName());
        if (name == null) {
            source.build()
                    .add(ChatColor.RED).add("[Rubix] ").add(Messages.get("chat.command.reply.error"))
                    .send();
            return true;
        }

        // The recorded name can point at a player who has since left, so it is resolved again
        // here.
        RubixPlayer player = RubixServer.getPlayer(name);
        if (player == null) {
            source.build()
                    .add(ChatColor.RED).add("[Rubix] ").add(Messages.get("engine.player.offline", name))
                    .send();
            return true;
        }

        // Message
        StringBuilder builder = new StringBuilder(256);
        doAddress(builder, source.getName(), player.getPlayer().getName());
        int length = builder.length();
        String message;
        // Merging starts at argument 0 because no target name precedes the message.
        source.send(message = args.getMergeToEnd(0, builder));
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
