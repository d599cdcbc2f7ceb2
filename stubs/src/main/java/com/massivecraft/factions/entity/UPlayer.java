// Stand-in for Factions' UPlayer: a player's membership as the Factions stand-in keeps it.
package com.massivecraft.factions.entity;

import com.massivecraft.factions.Factions;

import org.bukkit.entity.Player;

public class UPlayer {

    private final String name;

    private UPlayer(String name) {
        this.name = name;
    }

    public static UPlayer get(Player player) {
        return new UPlayer(player.getName());
    }

    public String getFactionName() {
        return Factions.getFaction(name);
    }
}
