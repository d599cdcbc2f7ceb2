// Stand-in for Bukkit's JavaPlugin: a plug-in's state, set up by the plug-in manager.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginDescriptionFile;

public abstract class JavaPlugin implements Plugin {

    private Server server;
    private PluginDescriptionFile description;
    private File dataFolder;
    private boolean enabled;

    /** Called once by the plug-in manager before the plug-in is enabled. */
    public final void initialize(Server value, PluginDescriptionFile file, File folder) {
        // Only the server, description and data folder are kept in this stub, while Bukkit's own
        // setup also records the plug-in's jar file, class loader and config file.
        this.server = value;
        this.description = file;
        this.dataFolder = folder;
    }

    public final void setEnabled(boolean value) {
        if (enabled != value) {
            enabled = value;
            if (value) {
                onEnable();
            } else {
                onDisable();
            }
        }
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    @Override
    public final String getName() {
        return description.getName();
    }

    @Override
    public final PluginDescriptionFile getDescription() {
        return description;
    }

    @Override
    public final File getDataFolder() {
        return dataFolder;
    }

    @Override
    public final Server getServer() {
        return server;
    }

    @Override
    public void onEnable() {
    }

    @Override
    public void onDisable() {
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }
}
