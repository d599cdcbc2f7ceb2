/*
 * Implements /plugin enable <plugin>, the mirror of the disable command. An unknown name, or a
 * plugin that is already enabled, gets one red message. Any other plugin is enabled through the
 * Bukkit plugin manager and a green success line follows. Every path returns true.
 */
package fr.fentania.rubix.module.plugin.command.manage;

import fr.fentania.rubix.api.command.CommandArguments;
import fr.fentania.rubix.api.command.CommandSource;
import fr.fentania.rubix.engine.i18n.Messages;
import fr.fentania.rubix.engine.system.RubixCommand;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public class PluginEnableCommand extends RubixCommand {

    public PluginEnableCommand() {
        super("enable");
        this.setUsage("/plugin enable", "<plugin>", Messages.get("plugin.command.enable.usage"), "[Rubix] ");
        this.setPermission("rubix.plugin.command.enable");
        this.setDescription(Messages.get("plugin.command.enable.usage"));
    }

    @Override
    protected boolean onCheck(CommandSource source, int number) {
        // Exactly one argument, the plugin name.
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

        // Verify if plugin exist
        if(plugin == null) {
            source.build()
                    .add(ChatColor.RED).add("[Rubix] ")
                    .add(Messages.get("plugin.command.common.notfound", pluginName))
                    .send();
            return true;
        }

        // Verify if plugin is already enable
        if(plugin.isEnabled()) {
            // An enabled plugin is left as it is, so enablePlugin is only reached for a disabled
            // one.
            source.build()
                    .add(ChatColor.RED).add("[Rubix] ")
                    .add(Messages.get("plugin.command.enable.error", pluginName))
                    .send();
            return true;
        }

        // Enable plugin
        manager.enablePlugin(plugin);
        // This path also serves a plugin brought in by /plugin load, which the manager holds but
        // has not enabled.
        source.build()
                .add(ChatColor.GREEN).add("[Rubix] ")
                .add(Messages.get("plugin.command.enable.success", pluginName))
                .send();
        return true;
    }
}
