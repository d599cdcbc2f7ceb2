/*
 * Toggles lock mode for /secure quarantine in the same way as the maintenance command. It shares
 * that command's handler name and lock flag but uses the quarantine message. Unlike maintenance,
 * it only refuses new logins and leaves players who are already online connected.
 */
package fr.fentania.rubix.module.secure.command;

import fr.fentania.rubix.api.command.CommandArguments;
import fr.fentania.rubix.api.command.CommandSource;
import fr.fentania.rubix.api.event.EventBus;
import fr.fentania.rubix.engine.Rubix;
import fr.fentania.rubix.engine.i18n.Messages;
import fr.fentania.rubix.engine.system.RubixCommand;
import fr.fentania.rubix.module.secure.config.SecureConfig;
import fr.fentania.rubix.module.secure.event.PlayerLockLoginHandler;

import org.bukkit.ChatColor;
import org.bukkit.event.player.PlayerLoginEvent;

public class SecureQuarantineCommand extends RubixCommand {

    private EventBus event;
    private SecureConfig config;

    /**
     * Secure Quarantine Command
     */
    public SecureQuarantineCommand(EventBus event, SecureConfig config) {
        super("quarantine");
        setUsage("/secure quarantine","", Messages.get("secure.command.quarantine.usage"), Messages.get("engine.command.prefix"));
        setPermission("rubix.secure.command.quarantine");
        setDescription(Messages.get("secure.command.quarantine.usage"));
        this.event = event;
        this.config = config;
    }

    /**
     * Check Command
     */
    @Override
    protected boolean onCheck(CommandSource source, int number) {
        // Only a bare /secure quarantine with no arguments passes.
        return number == 0;
    }

    /**
     * Execute Command
     */
    @Override
    public boolean onExecute(CommandSource source, CommandArguments args) {
        // If a maintenance lock is active, this command disables it instead of switching to
        // quarantine, since both commands read the same lock.enable flag.
        if(config.isInLockMode()){
            event.unregister("PlayerLockLoginHandler");
            config.setLock(false);
            source.build().add(ChatColor.GREEN).add("[Rubix] ").add(Messages.get("secure.command.quarantine.disable")).send();
            Rubix.getLogs().add("Secure | Lock mode is disable...").info();
        } else {
            final PlayerLockLoginHandler handler = new PlayerLockLoginHandler(Messages.getColored("secure.event.lock.quarantine"));
            // The fixed name lets either command later remove this handler through
            // EventBus.unregister.
            event.register("PlayerLockLoginHandler", PlayerLoginEvent.class, handler);
            config.setLock(true);
            source.build().add(ChatColor.GREEN).add("[Rubix] ").add(Messages.get("secure.command.quarantine.enable")).send();
            Rubix.getLogs().add("Secure | Lock mode is enable...").info();
        }
        return true;
    }
}
