/*
 * Implements /plugin disable <plugin>: it resolves the name through the Bukkit plugin manager and
 * refuses unknown or already disabled plugins with a red message. Otherwise it disables the plugin
 * and reports success in green. Each outcome sends exactly one message and returns true.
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

public class PluginDisableCommand extends RubixCommand {

    public PluginDisableCommand() {
        super("disable");
        this.setUsage("/plugin disable", "<plugin>", Messages.get("plugin.command.disable.usage"), "[Rubix] ");
        this.setPermission("rubix.plugin.command.disable");
        this.setDescription(Messages.get("plugin.command.disable.usage"));
    }

    @Override
    protected boolean onCheck(CommandSource source, int number) {
        // Exactly one argument: the plugin name.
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

        // Verify if plugin is already disable
        if(!plugin.isEnabled()) {
            // Reached only for a plugin that is loaded but disabled, so disabling it again is
            // never attempted.
            source.build()
                    .add(ChatColor.RED).add("[Rubix] ")
                    .add(Messages.get("plugin.command.disable.error", pluginName))
                    .send();
            return true;
        }

        // Disable plugin
        manager.disablePlugin(plugin);
        // Success is reported after disablePlugin returns; the plugin stays known to the manager,
        // so the enable command can bring it back.
        source.build()
                .add(ChatColor.GREEN).add("[Rubix] ")
                .add(Messages.get("plugin.command.disable.success", pluginName))
                .send();
        return true;
    }
}
