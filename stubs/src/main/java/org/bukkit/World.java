// Stand-in for Bukkit's World: spawn, flags, time and the players in it; no terrain.
package org.bukkit;

import java.util.List;

import org.bukkit.entity.Player;

public interface World {

    String getName();

    Environment getEnvironment();

    long getSeed();

    List<Player> getPlayers();

    Location getSpawnLocation();

    boolean setSpawnLocation(int x, int y, int z);

    void setSpawnFlags(boolean allowMonsters, boolean allowAnimals);

    boolean getAllowMonsters();

    boolean getAllowAnimals();

    boolean getPVP();

    void setPVP(boolean pvp);

    long getTime();

    void setTime(long time);

    enum Environment {
        NORMAL, NETHER, THE_END
    }
}
