/*
 * Toggles lock mode for /secure maintenance. When the config says the server is locked, it removes
 * the login handler and clears the flag. Otherwise it registers a PlayerLockLoginHandler with the
 * maintenance message, sets the flag and kicks online players who match the handler's lock
 * permission check. The handler name and the flag are shared with the quarantine command, so
 * either command turns off a lock set by the other.
 */
package fr.fentania.rubix.module.secure.command;

import fr.fentania.rubix.api.command.CommandArguments;
import fr.fentania.rubix.api.command.CommandSource;
import fr.fentania.rubix.api.event.EventBus;
import fr.fentania.rubix.api.permission.Permission;
import fr.fentania.rubix.engine.Rubix;
import fr.fentania.rubix.engine.i18n.Messages;
import fr.fentania.rubix.engine.system.RubixCommand;
import fr.fentania.rubix.module.secure.config.SecureConfig;
import fr.fentania.rubix.module.secure.event.PlayerLockLoginHandler;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerLoginEvent;

public class SecureMaintenanceCommand extends RubixCommand {

    private EventBus event;
    private SecureConfig config;

    /**
     * Secure Maintenance Command
     */
    public SecureMaintenanceCommand(EventBus event, SecureConfig config) {
        super("maintenance");
        setUsage("/secure maintenance","", Messages.get("secure.command.maintenance.usage"), Messages.get("engine.command.prefix"));
        setPermission("rubix.secure.command.maintenance");
        setDescription(Messages.get("secure.command.maintenance.usage"));
        this.event = event;
        this.config = config;
    }

    /**
     * Check Command
     */
    @Override
    protected boolean onCheck(CommandSource source, int number) {
        // Accepts only a bare /secure maintenance with no arguments.
        return number == 0;
    }

    /**
     * Execute Command
     */
    @Override
    public boolean onExecute(CommandSource source, CommandArguments args) {
        // The config flag, not the bus, decides which way the toggle goes, so the flag must stay
        // in step with whether the handler is registered.
        if(config.isInLockMode()){
            event.unregister("PlayerLockLoginHandler");
            config.setLock(false);
            source.build().add(ChatColor.GREEN).add("[Rubix] ").add(Messages.get("secure.command.maintenance.disable")).send();
            Rubix.getLogs().add("Secure | Lock mode is disable...").info();
        } else {
            final String message = Messages.getColored("secure.event.lock.maintenance");
            final PlayerLockLoginHandler handler = new PlayerLockLoginHandler(message);
            event.register("PlayerLockLoginHandler", PlayerLoginEvent.class, handler);
            config.setLock(true);
            // Reusing the handler's own permission object means players already online are kicked
            // under the same check that refuses new logins, and with the same message.
            final Permission perm = handler.getLockPerm();
            final Player[] players = Bukkit.getOnlinePlayers();
            for(Player player : players){
                if(perm.check(player)){
                    player.kickPlayer(message);
                }
            }
            source.build().add(ChatColor.GREEN).add("[Rubix] ").add(Messages.get("secure.command.maintenance.enable")).send();
            Rubix.getLogs().add("Secure | Lock mode is enable...").info();
        }
        return true;
    }
}
