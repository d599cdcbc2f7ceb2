package fr.fentania.rubix.api.command.util;

import org.bukkit.command.CommandExecutor;

/**
 * A command unity is like a Bukkit {@link CommandExecutor}
 * but with the possibility of a command object information saved.
 */

public interface CommandUnity extends CommandExecutor {

    /**
     * Executes a command
     *
     * @param who  Command sender
     * @param args Arguments
     */
    void execute(CommandSource who, CommandArguments args);

    /**
     * Gets the command usage
     *
     * @return Command's usage
     */
    String getUsage();

}
