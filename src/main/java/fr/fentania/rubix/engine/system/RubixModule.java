/*
 * Base for feature modules. It gives each one the shared logger and static access to the services
 * manager and to the server's command map, which is cast to the patched map type so commands can
 * be registered and unregistered by name.
 */
package fr.fentania.rubix.engine.system;

import fr.fentania.rubix.api.util.logging.FastLogger;
import fr.fentania.rubix.engine.Rubix;
import fr.fentania.rubix.engine.util.BiSetup;
import fr.fentania.rubix.patch.command.PatchSimpleCommandMap;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.craftbukkit.v1_7_R1.CraftServer;
import org.bukkit.plugin.ServicesManager;

public abstract class RubixModule implements BiSetup {

	protected FastLogger logger = Rubix.getLogs();
	private static PatchSimpleCommandMap commands = (PatchSimpleCommandMap)
			((CraftServer) Bukkit.getServer()).getCommandMap();

	protected static ServicesManager getServicesManager() {
		return Rubix.getInstance().getServer().getServicesManager();
	}

	protected static void registerCommand(String name, Command command) {
		commands.register(name, command);
	}

	protected static void unregisterCommand(String name) {
		commands.unregister(name);
	}

}
