// Stand-in for mcstats' Metrics: starts and sends nothing.
package org.mcstats;

import java.io.IOException;

import org.bukkit.plugin.Plugin;

public class Metrics {

    private final Plugin plugin;

    public Metrics(Plugin plugin) throws IOException {
        this.plugin = plugin;
    }

    public boolean start() {
        return plugin.isEnabled();
    }
}
