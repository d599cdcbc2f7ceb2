/*
 * Loads world.yml from the given directory and exposes two teleport flags. The constructor loads
 * the file, and onPostLoad then registers defaults for both keys. The getters read the same keys
 * with matching fallbacks: respawn true, bed spawn false.
 */
package fr.fentania.rubix.module.world.config;

import fr.fentania.rubix.api.io.config.ConfigYML;
import fr.fentania.rubix.engine.Rubix;

import java.nio.file.Path;

/**
 * Class WorldConfig.
 */

public class WorldConfig extends ConfigYML {

    public WorldConfig(Path path) {
        super(path.resolve("world.yml"), Rubix.getLogs());
        this.load();
    }

    @Override
    protected void onPostLoad() {
        // These defaults match the getters' fallbacks, so a missing key reads the same whether or
        // not the defaults have been written yet.
        addDefaultSave("teleport.respawn", true);
        addDefaultSave("teleport.bedspawn", false);
    }

    @Override
    public String getName() {
        return "Config - World";
    }

    /**
     * Get respawn
     *
     * @return respawn
     */
    public boolean isRespawn() {
        return config.getBoolean("teleport.respawn", true);
    }

    /**
     * Get bed spawn
     *
     * @return bed spawn
     */
    public boolean isBedSpawn() {
        return config.getBoolean("teleport.bedspawn", false);
    }
}
