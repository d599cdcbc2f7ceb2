// Stand-in for Bukkit's Server interface: the members the plug-in and the Bukkit class call.
package org.bukkit;

import java.io.File;
import java.util.List;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

public interface Server {

    PluginManager getPluginManager();

    ServicesManager getServicesManager();

    File getWorldContainer();

    World createWorld(WorldCreator creator);

    boolean unloadWorld(String name, boolean save);

    World getWorld(String name);

    List<World> getWorlds();

    Player getPlayer(String name);

    OfflinePlayer getOfflinePlayer(String name);

    Player[] getOnlinePlayers();
}
