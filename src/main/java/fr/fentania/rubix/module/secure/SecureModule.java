/*
 * Enables and disables the secure module. It first loads SecureConfig. It then builds an EventBus
 * holding the command-spam and lock-login handlers that the config asks for. Last, it builds a
 * /secure dispatcher whose maintenance and quarantine subcommands share that bus and config.
 * setupEvent and setupCommand each work as a toggle: they build their object when the field is
 * null and tear it down otherwise, so setupEnable and setupDisable call the same two methods.
 */
package fr.fentania.rubix.module.secure;

import fr.fentania.rubix.api.command.CommandDispatcher;
import fr.fentania.rubix.api.event.EventBus;
import fr.fentania.rubix.engine.Rubix;
import fr.fentania.rubix.engine.i18n.Messages;
import fr.fentania.rubix.engine.system.RubixModule;
import fr.fentania.rubix.module.secure.command.SecureMaintenanceCommand;
import fr.fentania.rubix.module.secure.command.SecureQuarantineCommand;
import fr.fentania.rubix.module.secure.config.SecureConfig;
import fr.fentania.rubix.module.secure.event.PlayerCleanQuitHandler;
import fr.fentania.rubix.module.secure.event.PlayerCommandSpamHandler;
import fr.fentania.rubix.module.secure.event.PlayerLockLoginHandler;

import gnu.trove.map.TObjectLongMap;
import gnu.trove.map.hash.TObjectLongHashMap;

import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class SecureModule extends RubixModule {

    private SecureConfig config;
    private EventBus event = null;
    private CommandDispatcher dispatcher = null;

    /**
     * Setup Enable
     */
    @Override
    public void setupEnable() {
        logger.add("Secure | Module is enable...").info();
        // The config must be loaded before setupEvent and setupCommand, because both read it. The
        // commands also take the bus, so setupEvent has to run before setupCommand.
        config = new SecureConfig(Rubix.getConfigDirectory());
        setupEvent();
        setupCommand();
    }

    /**
     * Setup Disable
     */
    @Override
    public void setupDisable() {
        // Teardown runs in reverse order: the commands and the bus are removed before the config
        // is unloaded and the field set to null.
        setupCommand();
        setupEvent();
        config.unload();
        config = null;
        logger.add("Secure | Module is disable...").info();
    }

    /**
     * Setup Event
     */
    private void setupEvent() {
        if(event == null) {
            // Register Rubix event
            event = new EventBus(Rubix.getInstance());
            // The spam handler is registered only when the scaled spam.command value is above
            // zero. One map goes to both handlers, so quit events drop the timestamps that the
            // spam handler records.
            if(config.isSpamCommand()){
                final TObjectLongMap<String> watcher = new TObjectLongHashMap<>(32);
                event.register("PlayerCommandSpamHandler", PlayerCommandPreprocessEvent.class, new PlayerCommandSpamHandler(config, watcher));
                event.register("PlayerCleanQuitHandler", PlayerQuitEvent.class, new PlayerCleanQuitHandler(watcher));
                logger.add("Secure | Command spam security is enable...").info();
            }
            // Lock state is read from the config, so a lock turned on by a subcommand and kept in
            // the config gets its handler registered again when the module is enabled.
            if(config.isInLockMode()){
                event.register("PlayerLockLoginHandler", PlayerLoginEvent.class, new PlayerLockLoginHandler(Messages.getColored("secure.event.lock.maintenance")));
                logger.add("Secure | Lock mode is enable...").info();
            }
        } else {
            event.clear();
            event = null;
        }
    }

    /**
     * Setup command
     */
    private void setupCommand() {
        if( dispatcher == null ){
            // Init command
            dispatcher = new CommandDispatcher("secure", Rubix.getInstance());
            dispatcher.setUsage(
                    "/secure", Messages.get("engine.command.argument"),
                    "", Messages.get("engine.command.prefix")
            );
            registerCommand("secure", dispatcher);
            // Register Command
            dispatcher.register("maintenance", new SecureMaintenanceCommand(event, config));
            dispatcher.register("quarantine", new SecureQuarantineCommand(event, config));
            dispatcher.update();
            logger.add("Secure | Register module commands").info();
        } else {
            unregisterCommand("secure");
            dispatcher.clear();
            dispatcher = null;
        }
    }
}
