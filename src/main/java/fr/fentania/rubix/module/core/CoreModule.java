/*
 * Registers eighteen administrative chat commands with the module system when the module is
 * enabled, and removes them by the same names when it is disabled. setupEnable and setupDisable
 * are the two lifecycle hooks inherited from RubixModule, and both pass a flag to setupCommand, so
 * the list of command names appears twice and the two lists must stay in step. A name that is
 * registered but missing from the unregister branch would stay bound after disable. A fresh
 * command object is created for each name on every enable.
 */
package fr.fentania.rubix.module.core;

import fr.fentania.rubix.engine.system.RubixModule;
import fr.fentania.rubix.module.core.command.CoreBanCommand;
import fr.fentania.rubix.module.core.command.CoreBroadcastCommand;
import fr.fentania.rubix.module.core.command.CoreBurnCommand;
import fr.fentania.rubix.module.core.command.CoreClearInventoryCommand;
import fr.fentania.rubix.module.core.command.CoreHealCommand;
import fr.fentania.rubix.module.core.command.CoreKickAllCommand;
import fr.fentania.rubix.module.core.command.CoreKickCommand;
import fr.fentania.rubix.module.core.command.CoreKillAllCommand;
import fr.fentania.rubix.module.core.command.CoreKillCommand;
import fr.fentania.rubix.module.core.command.CoreListCommand;
import fr.fentania.rubix.module.core.command.CorePingCommand;
import fr.fentania.rubix.module.core.command.CorePosCommand;
import fr.fentania.rubix.module.core.command.CoreSuicideCommand;
import fr.fentania.rubix.module.core.command.CoreTimeCommand;
import fr.fentania.rubix.module.core.command.CoreTpCommand;
import fr.fentania.rubix.module.core.command.CoreTphereCommand;
import fr.fentania.rubix.module.core.command.CoreTpposCommand;
import fr.fentania.rubix.module.core.command.CoreUnbanCommand;

/**
 * The Class CoreModule.
 */
public class CoreModule extends RubixModule {

    @Override
    public void setupEnable() {
        // The message is logged before registering, so it appears even if a registration call
        // fails part-way through.
        logger.add("Core | Module is enable...").info();
        setupCommand(true);
    }

    @Override
    public void setupDisable() {
        // Commands are removed before the disable message is logged, which is the reverse of the
        // enable order.
        setupCommand(false);
        logger.add("Core | Module is disable...").info();
    }

    /**
     * Setup Command
     *
     * @param phase register or unregister
     */
    private void setupCommand(boolean phase) {
        // true takes the registration branch; false unregisters by name only, because removing a
        // command needs no command object.
        if (phase) {
            // Each string is the key that unregisterCommand later uses, and it matches the name
            // the command class passes to its super constructor, as "ban" does in CoreBanCommand.
            registerCommand("ban", new CoreBanCommand());
            registerCommand("broadcast", new CoreBroadcastCommand());
            registerCommand("burn", new CoreBurnCommand());
            registerCommand("ci", new CoreClearInventoryCommand());
            registerCommand("heal", new CoreHealCommand());
            registerCommand("kickall", new CoreKickAllCommand());
            registerCommand("kick", new CoreKickCommand());
            registerCommand("killall", new CoreKillAllCommand());
            registerCommand("kill", new CoreKillCommand());
            registerCommand("list", new CoreListCommand());
            registerCommand("ping", new CorePingCommand());
            registerCommand("pos", new CorePosCommand());
            registerCommand("suicide", new CoreSuicideCommand());
            registerCommand("time", new CoreTimeCommand());
            registerCommand("tp", new CoreTpCommand());
            registerCommand("tphere", new CoreTphereCommand());
            registerCommand("tppos", new CoreTpposCommand());
            registerCommand("unban", new CoreUnbanCommand());

            // Logged once, after all eighteen registrations have been made.
            logger.add("Core | Register module commands").info();
        } else {
            // The same eighteen names appear here in the same order as above; this branch logs
            // nothing, and setupDisable logs afterwards.
            unregisterCommand("ban");
            unregisterCommand("broadcast");
            unregisterCommand("burn");
            unregisterCommand("ci");
            unregisterCommand("heal");
            unregisterCommand("kickall");
            unregisterCommand("kick");
            unregisterCommand("killall");
            unregisterCommand("kill");
            unregisterCommand("list");
            unregisterCommand("ping");
            unregisterCommand("pos");
            unregisterCommand("suicide");
            unregisterCommand("time");
            unregisterCommand("tp");
            unregisterCommand("tphere");
            unregisterCommand("tppos");
            unregisterCommand("unban");
        }
    }
}
