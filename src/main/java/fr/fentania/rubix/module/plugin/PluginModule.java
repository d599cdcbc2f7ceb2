/*
 * Turns the plugin-management feature on and off. Enabling reads PluginConfig from the Rubix
 * config directory, removes the Bukkit commands the config selects, then builds a /plugin
 * dispatcher with six subcommands. Disabling calls setupCommand again, which now takes its else
 * branch because dispatcher is set, then unloads and drops the config. setupCommand is a toggle
 * keyed on whether dispatcher is null, so setupEnable must run before setupDisable, and each only
 * once per cycle.
 */
package fr.fentania.rubix.module.plugin;

import fr.fentania.rubix.api.command.CommandDispatcher;
import fr.fentania.rubix.engine.Rubix;
import fr.fentania.rubix.engine.i18n.Messages;
import fr.fentania.rubix.engine.system.RubixModule;
import fr.fentania.rubix.module.plugin.command.info.PluginListCommand;
import fr.fentania.rubix.module.plugin.command.info.PluginShowCommand;
import fr.fentania.rubix.module.plugin.command.manage.PluginDisableCommand;
import fr.fentania.rubix.module.plugin.command.manage.PluginEnableCommand;
import fr.fentania.rubix.module.plugin.command.manage.PluginLoadCommand;
import fr.fentania.rubix.module.plugin.command.manage.PluginUnloadCommand;
import fr.fentania.rubix.module.plugin.config.PluginConfig;
import fr.fentania.rubix.patch.command.PatchSimpleCommandMap;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_7_R1.CraftServer;

public class PluginModule extends RubixModule {

    /**
     * Created in setupEnable and set back to null in setupDisable; setupServer reads it, so it
     * must be assigned before setupServer runs.
     */
    private PluginConfig config;
    /**
     * Null means the /plugin command is not registered; setupCommand uses this as its only switch
     * between registering and tearing down.
     */
    private CommandDispatcher dispatcher = null;

    @Override
    public void setupEnable() {
        logger.add("Plugin | Module is enable...").info();
        this.config = new PluginConfig(Rubix.getConfigDirectory());
        this.setupServer();
        this.setupCommand();
    }

    @Override
    public void setupDisable() {
        // With dispatcher set by setupEnable, this call takes the teardown branch, and it runs
        // while config is still assigned.
        this.setupCommand();
        this.config.unload();
        this.config = null;
        logger.add("Plugin | Module is disable...").info();
    }

    private void setupServer() {
        // Both casts require the server to be a CraftServer whose command map is a
        // PatchSimpleCommandMap; any other type throws ClassCastException here.
        PatchSimpleCommandMap commandMap = (PatchSimpleCommandMap) ((CraftServer)Bukkit.getServer()).getCommandMap();

        // Each enabled flag removes a Bukkit command together with its aliases, for example both
        // plugins and pl.
        if(this.config.isBukkitPlugins()) {
            commandMap.unregister("plugins");
            commandMap.unregister("pl");
            this.logger.add("Plugin | Unregister bukkit \"/plugins\" command...").info();
        }

        if(this.config.isBukkitVersion()) {
            commandMap.unregister("version");
            commandMap.unregister("ver");
            commandMap.unregister("about");
            this.logger.add("Plugin | Unregister bukkit \"/version\" command...").info();
        }

        if(this.config.isBukkitReload()) {
            commandMap.unregister("reload");
            commandMap.unregister("rl");
            this.logger.add("Plugin | Unregister bukkit \"/reload\" command...").info();
        }
    }

    private void setupCommand() {

        // Register module commands
        if(this.dispatcher == null) {
            this.dispatcher = new CommandDispatcher("plugin", Rubix.getInstance());
            this.dispatcher.setUsage("/plugin", Messages.get("engine.command.argument"), "", Messages.get("engine.command.prefix"));
            registerCommand("plugin", dispatcher);

            // Register commands
            this.dispatcher.register("list", new PluginListCommand());
            this.dispatcher.register("show", new PluginShowCommand());

            this.dispatcher.register("disable", new PluginDisableCommand());
            this.dispatcher.register("enable", new PluginEnableCommand());
            this.dispatcher.register("load", new PluginLoadCommand());
            this.dispatcher.register("unload", new PluginUnloadCommand());

            // Runs once, after all six subcommands have been registered on the dispatcher.
            this.dispatcher.update();
            this.logger.add("Plugin | Register module commands").info();
        } else {
            // Teardown order: the command is unregistered first, then its subcommands are cleared
            // and the reference is dropped, leaving dispatcher null so a later call registers
            // everything again.
            unregisterCommand("plugin");
            this.dispatcher.clear();
            this.dispatcher = null;
        }
    }
}
