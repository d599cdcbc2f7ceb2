/*
 * Implements /plugin list: it takes no arguments and sends one chat line naming every plugin the
 * Bukkit plugin manager knows, in green if enabled and in red otherwise.
 */
package fr.fentania.rubix.module.plugin.command.info;

import fr.fentania.rubix.api.command.CommandArguments;
import fr.fentania.rubix.api.command.CommandSource;
import fr.fentania.rubix.engine.i18n.Messages;
import fr.fentania.rubix.engine.system.RubixCommand;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public class PluginListCommand extends RubixCommand {

    public PluginListCommand() {
        super("list");
        this.setUsage("/plugin list", "", Messages.get("plugin.command.list.usage"), Messages.get("engine.command.prefix"));
        this.setPermission("rubix.plugin.command.list");
        this.setDescription(Messages.get("plugin.command.list.usage"));
    }

    @Override
    protected boolean onCheck(CommandSource source, int number) {
        // Accepts only when number is zero, matching a command that reads no arguments.
        return number == 0;
    }

    @Override
    public boolean onExecute(CommandSource source, CommandArguments args) {

        // Get bukkit plugin manager
        PluginManager manager = Bukkit.getPluginManager();
        Plugin[] plugins = manager.getPlugins();

        source.build()
                .add(ChatColor.GREEN).add("[Rubix] ")
                .add("Plugins: ");

        // First element sending
        source.add(plugins[0].isEnabled() ? ChatColor.GREEN : ChatColor.RED)
                .add(plugins[0].getName());

        // The first name is written before the loop with no separator, so each later name gets ",
        // " in front of it; with A enabled and B disabled the line reads "[Rubix] Plugins: A, B",
        // with A in green and B in red.
        for(int i = 1;i<plugins.length;i++) {
            source.add(", ")
                    .add(plugins[i].isEnabled() ? ChatColor.GREEN : ChatColor.RED)
                    .add(plugins[i].getName());
        }

        // Send message to sender
        source.send();
        return true;
    }
}
