/*
 * Routes a command to a sub-command picked by its first argument, or lists usages when none
 * matches. Sub-commands are CommandProcessors in one map, so dispatchers can nest, each level
 * using up one argument before passing the rest down. The usages list reflects the map only after
 * update() runs, so registrations and clear() need to be followed by update() before usage is
 * shown.
 */
package fr.fentania.rubix.api.command;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public class CommandDispatcher extends AbstractCommandProcessor {

    protected List<String> usages;
    protected Map<String, CommandProcessor> commands;

    public CommandDispatcher(String name, Plugin owner) {
        super(name, owner);
        // Case-insensitive ordering lets "Give" and "give" find the same entry, and update() lists
        // usages in alphabetical key order.
        commands = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return execute(sender, command.getLabel(), args);
    }

    @Override
    public boolean execute(CommandSender sender, String label, String[] args) {
        // With no arguments at all, this dispatcher's own usage is sent, followed by each
        // sub-command's usage line.
        if (args.length < 1) {
            sender.sendMessage(getUsage());

            for (String msg : usages) {
                sender.sendMessage(msg);
            }

            return true;
        }

        return execute(new CommandSource(sender), new CommandArguments(args));
    }

    @Override
    public boolean execute(CommandSource source, CommandArguments args) {
        // No argument left (a nested dispatcher reached by its name alone) matches nothing.
        CommandProcessor command = args.length() < 1 ? null : commands.get(args.getFirst());
        if (command != null) {
            // advance() steps past the matched name, so for "/rx give Steve" the "give" processor
            // sees getFirst() as "Steve".
            return command.execute(source, args.advance());
        } else {
            source.send(getUsage());
            for (String msg : usages) {
                source.send(msg);
            }

            return true;
        }
    }

    public void register(String key, CommandProcessor command) {
        commands.put(key, command);
    }

    public void unregister(String key) {
        commands.remove(key);
    }

    public void clear() {
        commands.clear();
        if (usages != null) {
            usages.clear();
            usages = null;
        }
    }

    public void update() {
        if (usages == null) {
            usages = new ArrayList<>(commands.size());
        } else {
            usages.clear();
        }

        for (Map.Entry<String, CommandProcessor> entry : commands.entrySet()) {
            usages.add(entry.getValue().getParentUsage());
        }
    }

}
