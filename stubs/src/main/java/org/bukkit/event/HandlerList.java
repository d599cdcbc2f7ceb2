// Stand-in for Bukkit's HandlerList: the listeners live in the plug-in manager, which this hands on to.
package org.bukkit.event;

import org.bukkit.Bukkit;
import org.bukkit.plugin.SimplePluginManager;

public class HandlerList {

    public static void unregisterAll(Listener listener) {
        ((SimplePluginManager) Bukkit.getPluginManager()).unregisterListener(listener);
    }
}
