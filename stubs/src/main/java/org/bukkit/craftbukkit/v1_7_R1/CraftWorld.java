// Stand-in for CraftBukkit's world: a folder with a spawn, PvP, animal and monster flags, a time
// and the players standing in it.
package org.bukkit.craftbukkit.v1_7_R1;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class CraftWorld implements World {

    private final CraftServer server;
    private final String name;
    private final Environment environment;
    private final long seed;
    private int spawnX = 0;
    private int spawnY = 64;
    private int spawnZ = 0;
    private boolean monsters = true;
    private boolean animals = true;
    private boolean pvp = true;
    private long time;

    public CraftWorld(CraftServer server, String name, Environment environment, long seed) {
        this.server = server;
        this.name = name;
        this.environment = environment;
        this.seed = seed;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Environment getEnvironment() {
        return environment;
    }

    @Override
    public long getSeed() {
        return seed;
    }

    @Override
    public List<Player> getPlayers() {
        List<Player> list = new ArrayList<Player>();
        for (Player player : server.getOnlinePlayers()) {
            if (player.getWorld() == this) {
                list.add(player);
            }
        }
        return list;
    }

    @Override
    public Location getSpawnLocation() {
        return new Location(this, spawnX, spawnY, spawnZ);
    }

    @Override
    public boolean setSpawnLocation(int x, int y, int z) {
        spawnX = x;
        spawnY = y;
        spawnZ = z;
        return true;
    }

    @Override
    public void setSpawnFlags(boolean allowMonsters, boolean allowAnimals) {
        monsters = allowMonsters;
        animals = allowAnimals;
    }

    @Override
    public boolean getAllowMonsters() {
        return monsters;
    }

    @Override
    public boolean getAllowAnimals() {
        return animals;
    }

    @Override
    public boolean getPVP() {
        return pvp;
    }

    @Override
    public void setPVP(boolean value) {
        pvp = value;
    }

    @Override
    public long getTime() {
        return time;
    }

    @Override
    public void setTime(long value) {
        // Any value is kept as given, where CraftBukkit keeps the day time within 0 to 23999:
        // setTime(30000) reads back 6000 there and 30000 here.
        time = value;
    }
}
