/*
 * Implements /plugin show <plugin>: it looks the name up in the Bukkit plugin manager and, if
 * found, sends the plugin's name, version, authors and enabled state as four chat lines. An
 * unknown name gets a single red not-found line instead, and nothing about the plugin is changed.
 */
package fr.fentania.rubix.module.plugin.command.info;

import fr.fentania.rubix.api.command.CommandArguments;
import fr.fentania.rubix.api.command.CommandSource;
import fr.fentania.rubix.engine.i18n.Messages;
import fr.fentania.rubix.engine.system.RubixCommand;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;

public class PluginShowCommand extends RubixCommand {

    public PluginShowCommand() {
        super("show");
        this.setUsage("/plugin show", "<plugin>", Messages.get("plugin.command.show.usage"), Messages.get("engine.command.prefix"));
        this.setPermission("rubix.plugin.command.show");
        this.setDescription(Messages.get("plugin.command.show.usage"));
    }

    @Override
    protected boolean onCheck(CommandSource source, int number) {
        // Exactly one argument, the plugin name read by getFirst().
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
            // Returns true in this case as well, because the not-found case is already answered by
            // the message above.
            return true;
        }

        PluginDescriptionFile description = plugin.getDescription();
        // The state is read once and used twice below, for both the colour and the text of the
        // status line.
        boolean enable = plugin.isEnabled();

        // Send description
        source.build()
                .add("[Rubix] ")
                .add(ChatColor.GRAY).add("Plugin Info: ")
                .add(ChatColor.GREEN).add(plugin.getName())
                .send();
        // Only the first line starts with build(); the three lines after it add straight onto
        // source, and each is ended by its own send().
        source.add(ChatColor.GREEN).add("Version: ")
                .add(ChatColor.GRAY).add(description.getVersion())
                .send();
        source.add(ChatColor.GREEN).add(Messages.get("plugin.command.show.success.authors"))
                .add(": ").add(ChatColor.GRAY).add(description.getAuthors())
                .send();
        source.add(ChatColor.GREEN).add("Status: ")
                .add(enable ? ChatColor.GREEN : ChatColor.RED)
                .add(enable ? Messages.get("plugin.command.show.success.enable") : Messages.get("plugin.command.show.success.disable"))
                .send();
        return true;
    }
}
