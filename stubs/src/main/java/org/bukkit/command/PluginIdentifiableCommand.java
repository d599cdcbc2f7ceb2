// Stand-in for Bukkit's PluginIdentifiableCommand: a command that names its plug-in.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

public interface PluginIdentifiableCommand {

    Plugin getPlugin();
}
