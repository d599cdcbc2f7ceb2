package fr.fentania.rubix.api.command;

import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginIdentifiableCommand;

/**
 * Common contract for dispatchers and handlers, so a dispatcher can hold either as a subcommand.
 * The CommandArguments form reads arguments relative to the current offset, which lets nested
 * dispatchers hand on only the remaining arguments.
 */
public interface CommandProcessor extends PluginIdentifiableCommand, CommandExecutor {

    /**
     * Executes this command for the given sender.
     *
     * @param sender    the command sender that executed this command
     * @param label     the alias of the command used
     * @param args      passed command arguments
     * @return          true if a valid command, otherwise false
     */
    boolean execute(CommandSender sender, String label, String[] args);

    /**
     * Executes this command with the given command arguments.
     *
     * @param source     the command source that executed this command
     * @param args       passed command arguments
     * @return           true if a valid command, otherwise false
     */
    boolean execute(CommandSource source, CommandArguments args);

    /**
     * Returns the usage of this command.
     *
     * @return           the usage.
     */
    String getParentUsage();

    /**
     * Returns this label
     *
     * @return          the label
     */
    String getLabel();

}
