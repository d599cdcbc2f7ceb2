// Stand-in for Bukkit's game modes of 1.7.2.
package org.bukkit;

public enum GameMode {
    SURVIVAL, CREATIVE, ADVENTURE
}
