package fr.fentania.rubix.api.command.handle;

import fr.fentania.rubix.api.command.util.CommandArguments;
import fr.fentania.rubix.api.command.util.CommandSource;
import fr.fentania.rubix.api.command.util.CommandUnity;
import fr.fentania.rubix.api.command.util.UsageGenerator;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

/**
 * This class allows the dispatch of commands
 * in several "sub-commands"
 */

public class CommandDispatcher implements CommandUnity {
    // Generated usage (cannot change)
    protected String master, usage;
    // Overall usage for quick access
    protected List<String> usages;
    // Commands (key = sub-command, value = executor)
    protected Map<String, CommandUnity> commands;

    /**
     * Creates a dispatcher and generates its usage
     *
     * @param accessor        Accessor
     * @param args            Arguments
     * @param description     A short description
     * @param master          The master command
     */
    public CommandDispatcher(String accessor, String args, String description, String master) {
        // Header line shown above the sub-command usages when no sub-command is given or none
        // matches.
        this.master = ChatColor.GOLD + master + ' ' + accessor + ' ' + args;
        this.usage = UsageGenerator.generate(accessor, args, description);
        // Case-insensitive keys let "Help" and "help" reach the same executor, and update() lists
        // usages in that sorted order.
        this.commands = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    }

    /**
     * Bukkit-like executes a command
     * Related to {@link CommandExecutor#onCommand}
     *
     * @param sender  Who sent a command
     * @param command Original command object
     * @param label   Label (we don't care about it)
     * @param args    Command's arguments
     * @return true always
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // With no arguments, the header and the list last built by update() are printed instead of
        // dispatching.
        if (args.length < 1) {
            sender.sendMessage(this.master);
            for (String s : usages) {
                sender.sendMessage(s);
            }
            return true;
        } else {
            this.execute(new CommandSource(sender), new CommandArguments(args));
        }

        return true;
    }

    /**
     * Executes a command
     * Related to {@link CommandUnity#execute}
     *
     * @param source Who sent a command
     * @param args   Command's arguments
     */
    @Override
    public void execute(CommandSource source, CommandArguments args) {
        // Search the good command to execute
        CommandUnity unity = args.hasMore() ? this.commands.get(args.getFirst()) : null;
        // On a match, advance() drops the accessor so the sub-command reads its own arguments from
        // index 0.
        if (unity != null) {
            unity.execute(source, args.advance());
        } else {
            // Send usage
            source.send(master);
            for (String s : usages) {
                source.send(s);
            }
        }
    }

    /**
     * Register a command with an accessor
     *
     * @param accessor Accessor
     * @param unity    Command executor
     */
    public void register(String accessor, CommandUnity unity) {
        // Accessors match case-insensitively, and registering the same one again replaces the
        // executor. The usage list changes only on the next update().
        this.commands.put(accessor, unity);
    }

    /**
     * Unregister a command with an accessor
     *
     * @param accessor Accessor
     */
    public void unregister(String accessor) {
        this.commands.remove(accessor);
    }

    /**
     * Clear all registered commands
     */
    public void clear() {
        // Setting usages to null makes the next update() allocate a list sized to the commands
        // registered by then.
        this.commands.clear();
        if (this.usages != null) {
            this.usages.clear();
            this.usages = null;
        }
    }

    /**
     * Gets the generated usage
     * Related to {@link CommandUnity#getUsage()}
     *
     * @return The usage
     */
    @Override
    public String getUsage() {
        return this.usage;
    }

    /**
     * Generates the commands usage for all loaded commands
     */
    public void update() {
        // Clear and create list
        if (this.usages == null) {
            this.usages = new ArrayList<>(this.commands.size());
        } else {
            this.usages.clear();
        }

        // Insert usage
        for (Map.Entry<String, CommandUnity> el : commands.entrySet()) {
            // One usage per registered accessor, in case-insensitive accessor order.
            this.usages.add(el.getValue().getUsage());
        }
    }

}
