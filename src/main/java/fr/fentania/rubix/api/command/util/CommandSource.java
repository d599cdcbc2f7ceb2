package fr.fentania.rubix.api.command.util;

import fr.fentania.rubix.api.util.bukkit.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;

/**
 * This class wraps a command sender and permits to
 * construct a message from several parts.
 */

public class CommandSource {

    // The command sender
    private CommandSender sender;

    // Cached message parts
    private List<String> cached = null;
    /**
     * The list and builder above are created by build(). They stay null until then.
     */
    private StringBuilder builder = null;

    /**
     * Creates a command source
     *
     * @param sender Sender
     */
    public CommandSource(CommandSender sender) {
        this.sender = sender;
    }

    /**
     * Gets the command sender name
     *
     * @return The sender name
     */
    public String getName() {
        return this.sender.getName();
    }

    /**
     * Prepare to create a message from several parts
     *
     * @return Self object
     */
    public CommandSource build() {
        // build() must be called before add() or send(), since both fields start null. Calling it
        // again reuses the existing objects.
        if (cached == null) {
            cached = new ArrayList<>(16);
        }
        if (builder == null) {
            builder = new StringBuilder(256);
        }
        return this;
    }

    /**
     * Add some object to the cache
     * This method has a little overhead for primitive's objects
     * It's generally faster to use {@link #add(String)}
     *
     * @param el An object
     * @return Self object
     */
    public CommandSource add(Object el) {
        // String.valueOf turns a null argument into the text "null".
        cached.add(String.valueOf(el));
        return this;
    }

    /**
     * Add a string to the cache
     *
     * @param el A string
     * @return Self object
     */
    public CommandSource add(String el) {
        cached.add(el);
        return this;
    }

    /**
     * Append cached parts and send the message
     */
    public void send() {
        send(false);
    }

    /**
     * Append cached parts and send the message colored
     */
    public void sendColored() {
        send(true);
    }

    /**
     * Send the message, either with color or not
     *
     * @param color Use color
     */
    private void send(boolean color) {
        // Each part is removed as it is appended, so the next message starts from an empty cache.
        Iterator<String> it = cached.iterator();
        while (it.hasNext()) {
            builder.append(it.next());
            it.remove();
        }
        // Color codes are applied once to the whole joined message, so codes split across parts
        // still work.
        sender.sendMessage(color ?
                StringUtil.color(builder.toString())
                : builder.toString());
        // The builder is emptied after sending so it can be reused for the next message.
        builder.setLength(0);
    }

    /**
     * Send a message to command sender
     *
     * @param message Message
     */
    public void send(String message) {
        sender.sendMessage(message);
    }

    /**
     * Gets the sender as a player
     *
     * @return The player or null
     */
    public Player getPlayer() {
        // Null for the console and any other sender that isn't a player.
        return isPlayer() ? (Player) sender : null;
    }

    /**
     * Gets the command sender
     *
     * @return The sender
     */
    public CommandSender getSender() {
        return this.sender;
    }

    /**
     * Tests if the command sender is a player
     *
     * @return true if the command sender is a player
     */
    public boolean isPlayer() {
        return sender instanceof Player;
    }

    /**
     * Tests if the command sender is the console
     *
     * @return true if the command sender is the console
     */
    public boolean isConsole() {
        return sender instanceof ConsoleCommandSender;
    }

}
