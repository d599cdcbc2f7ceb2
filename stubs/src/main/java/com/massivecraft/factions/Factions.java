// Stand-in for the Factions plug-in: keeps each player's faction, set by the console.
package com.massivecraft.factions;

import java.util.Map;
import java.util.TreeMap;

import org.bukkit.plugin.java.JavaPlugin;

public class Factions extends JavaPlugin {

    private static final Map<String, String> MEMBERS = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);

    public Factions() {
        MEMBERS.clear();
    }

    public static void setFaction(String player, String faction) {
        MEMBERS.put(player, faction);
    }

    /** The player's faction name, empty when the player has none. */
    public static String getFaction(String player) {
        return MEMBERS.containsKey(player) ? MEMBERS.get(player) : "";
    }
}
