package fr.fentania.rubix.api.command.handle;

import fr.fentania.rubix.api.command.util.CommandArguments;
import fr.fentania.rubix.api.command.util.CommandSource;
import fr.fentania.rubix.api.command.util.CommandUnity;
import fr.fentania.rubix.api.command.util.UsageGenerator;
import fr.fentania.rubix.api.permission.Permission;
import fr.fentania.rubix.api.util.logging.FastLogger;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

/**
 * A command unity that serves like an abstract
 * "parent" to other commands, it permits usages
 * generation, permissions, shortened executor
 * and more.
 */

public abstract class CommandHandler implements CommandUnity {

    // Permission for executor
    protected Permission permission;

    // Dispatcher usage
    protected String dispatcher;

    // Command's usage
    protected String usage;

    // The command's identifier
    private String id;

    // All commands logged into this logger
    private FastLogger logger;

    // High precision
    private boolean highPrecision;

    /**
     * Creates a new command handler with low precision
     *
     * @param permission Permission
     * @param id         Command ID
     * @param logger     Logger
     */
    public CommandHandler(Permission permission, String id, FastLogger logger) {
        // Low precision means timings are measured and logged in milliseconds.
        this(permission, id, logger, false);
    }

    /**
     * Creates a new command handler
     *
     * @param permission     Permission
     * @param id             Command ID
     * @param logger         Command logger
     * @param highPrecision  Use high precision timer
     */
    public CommandHandler(Permission permission, String id, FastLogger logger, boolean highPrecision) {
        this.id = id;
        this.permission = permission;
        this.logger = logger;
        this.highPrecision = highPrecision;
    }

    /**
     * Bukkit-like executes a command
     * Related to {@link CommandExecutor#onCommand}
     *
     * @param sender   Who sent a command
     * @param command  Command object (currently not used)
     * @param label    Label (we don't care about it)
     * @param args     Command's arguments
     * @return true always
     */
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        this.execute(new CommandSource(sender), new CommandArguments(args));
        // Returning true means Bukkit never prints its own usage message, even after a rejected or
        // failed command.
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
        // The flag picks nanoTime or currentTimeMillis once. The elapsed values and the " ns)" or
        // " ms)" unit below test the same flag, so they always match.
        long time = this.highPrecision ? System.nanoTime() : System.currentTimeMillis();
        // Every call is logged with the sender name before any check runs.
        logger.add(this.id).add(" - ").add(source.getName()).info();
        // Check arguments and permission
        if(this.onCheck(source, args.length()) || this.permission.check(source.getSender())) {
            // A true from onCheck or permission.check means rejected, so onExecute is skipped.
            // onCheck runs first, and a true from it skips the permission check.
            logger.add(this.id).add(" | Fail (")
                    .add(this.highPrecision ? System.nanoTime() - time : System.currentTimeMillis() - time)
                    .add(this.highPrecision ? " ns)" : " ms)").info();
            return;
        }

        // The result of onExecute only picks the word that is logged.
        String msg = this.onExecute(source, args) ? "Success" : "Fail";
        logger.add(this.id).add(" | ").add(msg).add(" (")
                .add(this.highPrecision ? System.nanoTime() - time : System.currentTimeMillis() - time)
                .add(this.highPrecision ? " ns)" : " ms)").info();
    }

    /**
     * Gets the command's usage for the dispatcher
     *
     * @return Command's dispatcher usage
     */
    public String getDispatcherUsage() {
        return dispatcher;
    }

    /**
     * Gets the command's usage
     *
     * @return Command's usage
     */
    @Override
    public String getUsage() {
        return usage;
    }

    /**
     * Generates an usage for the command
     *
     * @param accessor     Accessor
     * @param arguments     Arguments
     * @param description   A short description
     * @param master       The master command
     */
    public void setUsage(String accessor, String arguments, String description, String master) {
        // A new generator is made on each call. Pass one in to reuse it.
        this.setUsage(accessor, arguments, description, master, new UsageGenerator());
    }

    /**
     * Generates an usage for the command
     *
     * @param accessor     Accessor
     * @param arguments     Arguments
     * @param description   A short description
     * @param master       The master command
     * @param generator    The generator
     */
    public void setUsage(String accessor, String arguments, String description, String master, UsageGenerator generator) {
        // Two forms: the dispatcher listing without the master command, and the full usage with
        // it.
        this.dispatcher = generator.quickGen(accessor, arguments, description);
        this.usage = generator.quickGen(accessor, arguments, description, master);
    }

    /**
     * This method does nothing by default
     */
    protected boolean onCheck(CommandSource source, int number) {
        // Returning true rejects the command before the permission check. The number counts only
        // the arguments left after any advance().
        return false;
    }

    /**
     * This method should be overridden
     */
    protected abstract boolean onExecute(CommandSource source, CommandArguments args);

}
