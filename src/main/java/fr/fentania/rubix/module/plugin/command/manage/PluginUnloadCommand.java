/*
 * Implements /plugin unload <plugin> for a plugin that is loaded but disabled. It reaches into
 * SimplePluginManager by reflection, removes the plugin from the manager's plugins list and
 * lookupNames map, then drops every command the plugin registered from the patched command map.
 * Unknown plugins and plugins that are still enabled are refused with a red message, so the plugin
 * has to be disabled with /plugin disable first.
 */
package fr.fentania.rubix.module.plugin.command.manage;

import fr.fentania.rubix.api.command.CommandArguments;
import fr.fentania.rubix.api.command.CommandSource;
import fr.fentania.rubix.api.lang.reflection.ReflectObject;
import fr.fentania.rubix.engine.i18n.Messages;
import fr.fentania.rubix.engine.system.RubixCommand;
import fr.fentania.rubix.patch.command.PatchSimpleCommandMap;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.v1_7_R1.CraftServer;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.SimplePluginManager;

public class PluginUnloadCommand extends RubixCommand {

    public PluginUnloadCommand() {
        super("unload");
        this.setUsage("/plugin unload", "<plugin>", Messages.get("plugin.command.unload.usage"), "[Rubix] ");
        this.setPermission("rubix.plugin.command.unload");
        this.setDescription(Messages.get("plugin.command.unload.usage"));
    }

    @Override
    protected boolean onCheck(CommandSource source, int number) {
        // Exactly one argument, the plugin name.
        return number == 1;
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean onExecute(CommandSource source, CommandArguments args) {
        // Get plugin name
        String pluginName = args.getFirst();

        // Get bukkit plugin manager
        SimplePluginManager manager = (SimplePluginManager)Bukkit.getPluginManager();

        // Get plugin
        Plugin plugin = manager.getPlugin(pluginName);

        // Verify if plugin exist
        if(plugin == null) {
            // This case uses the unload-specific message rather than the shared not-found one.
            source.build()
                    .add(ChatColor.RED).add("[Rubix] ")
                    .add(Messages.get("plugin.command.unload.error.load", pluginName))
                    .send();
            return true;
        }

        // Verify if plugin is enabled
        if(plugin.isEnabled()) {
            // An enabled plugin is never removed, so its shutdown must already have run through
            // /plugin disable.
            source.build()
                    .add(ChatColor.RED).add("[Rubix] ")
                    .add(Messages.get("plugin.command.unload.error.enable", pluginName))
                    .send();
            return true;
        }

        // Get reflect object
        ReflectObject reflect = new ReflectObject(manager);

        // Unregister plugin from plugin list
        List<Plugin> plugins = (List<Plugin>) reflect.getField("plugins");
        // Removal goes through the iterator, so the list can be changed while it is walked; every
        // entry whose name equals the argument exactly is dropped.
        Iterator<Plugin> it = plugins.iterator();
        while(it.hasNext()) {
            if(it.next().getName().equals(pluginName)) it.remove();
        }

        // Unregister plugin from lookupNames list
        Map<String, Plugin> lookupNames = (Map<String, Plugin>) reflect.getField("lookupNames");
        // The same is done for the name lookup map: entries keyed by the exact argument are
        // removed, so getPlugin no longer finds the plugin and /plugin load accepts the name
        // again.
        Iterator<Map.Entry<String, Plugin>> itLookupNames = lookupNames.entrySet().iterator();
        while(itLookupNames.hasNext()) {
            if(itLookupNames.next().getKey().equals(pluginName)) itLookupNames.remove();
        }

        // Unregister all plugin commands
        PatchSimpleCommandMap commandMap = (PatchSimpleCommandMap) ((CraftServer)Bukkit.getServer()).getCommandMap();
        // This uses the plugin reference fetched before the removal, which is still held locally
        // after the manager has dropped it.
        commandMap.unregisterAll(plugin);

        // Send message to sender
        source.build()
                .add(ChatColor.GREEN).add("[Rubix] ")
                .add(Messages.get("plugin.command.unload.success", pluginName))
                .send();
        return true;
    }
}
