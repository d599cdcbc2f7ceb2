/*
 * Wraps a command sender with a message buffer. build() lazily creates the piece list and string
 * builder, add() queues pieces, and send() or sendColored() joins them into one message, sends it
 * and empties both, so the same source can build another message. send(String) skips the buffer
 * entirely.
 */
package fr.fentania.rubix.api.command;

import fr.fentania.rubix.api.util.bukkit.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

public class CommandSource {

    private CommandSender sender;

    private List<String> cached = null;
    private StringBuilder builder = null;

    public CommandSource(CommandSender sender) {
        this.sender = sender;
    }

    public String getName() {
        return sender.getName();
    }

    /**
     * build() has to be called before add() or the buffered send, since both use what it creates;
     * calling it again keeps the existing list and builder.
     */
    public CommandSource build() {
        if (cached == null) {
            cached = new ArrayList<>(16);
        }
        if (builder == null) {
            builder = new StringBuilder(256);
        }

        return this;
    }

    public CommandSource add(Object el) {
        cached.add(String.valueOf(el));
        return this;
    }

    public CommandSource add(String el) {
        cached.add(el);
        return this;
    }

    public void send() {
        send(false);
    }

    public void sendColored() {
        send(true);
    }

    private void send(boolean color) {
        // Removing each piece as it is appended leaves the list empty after sending, so the next
        // message starts fresh.
        for (Iterator<String> it = cached.iterator(); it.hasNext(); ) {
            builder.append(it.next());
            it.remove();
        }

        sender.sendMessage(color ? StringUtil.color(builder.toString()) : builder.toString());
        builder.setLength(0);

    }

    public void send(String msg) {
        sender.sendMessage(msg);
    }

    public Player getPlayer() {
        return isPlayer() ? (Player) sender : null;
    }

    public CommandSender getSender() {
        return sender;
    }

    public boolean isPlayer() {
        return sender instanceof Player;
    }

    public boolean isConsole() {
        return sender instanceof ConsoleCommandSender;
    }
}
