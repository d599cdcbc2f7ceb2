/*
 * Runs a leaf command through a fixed gate: argument-count check, then permission, then the
 * subclass's onExecute. Both Bukkit entry points wrap the raw arguments and join the same path.
 * When the count check or onExecute fails, the sender gets this command's usage message and false
 * is returned.
 */
package fr.fentania.rubix.api.command;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public abstract class CommandHandler extends AbstractCommandProcessor {

    protected CommandHandler(String name, Plugin owner) {
        super(name, owner);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return execute(new CommandSource(sender), new CommandArguments(args));
    }

    @Override
    public boolean execute(CommandSender sender, String label, String[] args) {
        return execute(new CommandSource(sender), new CommandArguments(args));
    }

    @Override
    public boolean execute(CommandSource source, CommandArguments args) {
        // The count check runs first, so a sender who lacks permission and gives a wrong argument
        // count sees the usage rather than Bukkit's permission message.
        if (!check(source, args) || !testPermission(source.getSender())) {
            return false;
        }

        if (onExecute(source, args)) {
            return true;
        }

        source.send(getUsage()); return false;
    }

    public boolean check(CommandSource source, CommandArguments args) {
        if (onCheck(source, args.length())) {
            return true;
        }

        source.send(getUsage()); return false;
    }

    public abstract boolean onExecute(CommandSource source, CommandArguments args);

    /**
     * The count is what remains after any dispatcher advance; by default every count is accepted.
     */
    protected boolean onCheck(CommandSource source, int number) {
        return true;
    }

}
