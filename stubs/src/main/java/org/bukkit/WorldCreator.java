// Stand-in for Bukkit's WorldCreator: the name, environment and seed of a world to make or load.
package org.bukkit;

import java.util.Random;

public class WorldCreator {

    private final String name;
    private World.Environment environment = World.Environment.NORMAL;
    private long seed = new Random().nextLong();

    public WorldCreator(String name) {
        this.name = name;
    }

    public WorldCreator environment(World.Environment value) {
        this.environment = value;
        return this;
    }

    public WorldCreator seed(long value) {
        this.seed = value;
        return this;
    }

    public String name() {
        return name;
    }

    public World.Environment environment() {
        return environment;
    }

    public long seed() {
        return seed;
    }
}
