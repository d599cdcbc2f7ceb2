/*
 * Implements /plugin load <plugin>: it reads a jar the server does not yet know from the plugins
 * directory and hands it to the Bukkit plugin manager. A name the manager already resolves is
 * refused, and so is a missing file. A jar rejected with InvalidPluginException or
 * InvalidDescriptionException is reported to the sender and its stack trace is printed. The plugin
 * is only loaded, not enabled.
 */
package fr.fentania.rubix.module.plugin.command.manage;

import fr.fentania.rubix.api.command.CommandArguments;
import fr.fentania.rubix.api.command.CommandSource;
import fr.fentania.rubix.engine.i18n.Messages;
import fr.fentania.rubix.engine.system.RubixCommand;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.InvalidDescriptionException;
import org.bukkit.plugin.InvalidPluginException;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public class PluginLoadCommand extends RubixCommand {

    public PluginLoadCommand() {
        super("load");
        this.setUsage("/plugin load", "<plugin>", Messages.get("plugin.command.load.usage"), "[Rubix] ");
        this.setPermission("rubix.plugin.command.load");
        this.setDescription(Messages.get("plugin.command.load.usage"));
    }

    @Override
    protected boolean onCheck(CommandSource source, int number) {
        // Exactly one argument, which serves both as the plugin name and as the jar's base name.
        return number == 1;
    }

    @Override
    public boolean onExecute(CommandSource source, CommandArguments args) {
        // Get plugin name
        String pluginName = args.getFirst();

        // Get bukkit plugin manager
        PluginManager manager = Bukkit.getPluginManager();

        // Get plugin
        Plugin plugin = manager.getPlugin(pluginName);

        // Verify if plugin is already loaded
        if(plugin != null) {
            // A plugin already registered under this name is not loaded a second time.
            source.build()
                    .add(ChatColor.RED).add("[Rubix] ")
                    .add(Messages.get("plugin.command.load.error.already", pluginName))
                    .send();
            return true;
        }

        // Get plugin file
        Path pluginFile = Paths.get("plugins", pluginName+".jar");

        // Verify if plugin file exist
        if(Files.notExists(pluginFile)) {
            // Reached when the jar is missing. The path is relative to the working directory, so
            // the name Foo checks plugins/Foo.jar, and the argument must match the file name.
            source.build()
                    .add(ChatColor.RED).add("[Rubix] ")
                    .add(Messages.get("plugin.command.common.notfound", pluginName))
                    .send();
            return true;
        }

        // Load plugin !
        try {
            // loadPlugin registers the plugin with the manager without enabling it, so /plugin
            // enable is needed afterwards.
            manager.loadPlugin(pluginFile.toFile());
            source.build()
                    .add(ChatColor.GREEN).add("[Rubix] ")
                    .add(Messages.get("plugin.command.load.success", pluginName))
                    .send();
            return true;
        } catch (InvalidPluginException ex) {
            // Both rejection types give the same problem message to the sender; the detail goes to
            // the console through printStackTrace.
            source.build()
                    .add(ChatColor.RED).add("[Rubix] ")
                    .add(Messages.get("plugin.command.load.error.problem", pluginName))
                    .send();
            ex.printStackTrace();
            return true;
        } catch (InvalidDescriptionException ex) {
            source.build()
                    .add(ChatColor.RED).add("[Rubix] ")
                    .add(Messages.get("plugin.command.load.error.problem", pluginName))
                    .send();
            ex.printStackTrace();
            return true;
        }
    }
}
