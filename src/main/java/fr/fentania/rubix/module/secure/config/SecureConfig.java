package fr.fentania.rubix.module.secure.config;

import fr.fentania.rubix.api.io.config.ConfigYML;
import fr.fentania.rubix.engine.Rubix;

import java.nio.file.Path;

public class SecureConfig extends ConfigYML {

    public SecureConfig(final Path path){
        super(path.resolve("secure.yml"), Rubix.getLogs());
        load();
    }

    /**
     * Return config name
     *
     * @return name
     */
    @Override
    public String getName() {
        return "Config - Secure";
    }

    /**
     * Default value
     */
    @Override
    protected void onPostLoad() {
        // lock
        addDefaultSave("lock.enable", false);
        // spam
        addDefaultSave("spam.command", 0);
        // Scales the stored value by 100 into milliseconds for the spam check, so 5 in the file
        // becomes 500 ms. It runs after the default, so a missing key stays 0.
        config.set("spam.command", config.getInt("spam.command", 0) * 100);
    }

    /**
     * Unload
     */
    @Override
    protected void onPreUnload() {
        // Reverses the load scaling so the file keeps its unscaled value, turning 500 back into 5.
        config.set("spam.command", config.getInt("spam.command", 0) / 100);
    }

    /**
     * Is spam command
     *
     * @return boolean
     */
    public boolean isSpamCommand(){
        // Zero or a negative value turns the spam check off.
        return config.getInt("spam.command", 0) > 0;
    }

    /**
     * Return spam value
     *
     * @return int
     */
    public int getSpamCommand(){
        return config.getInt("spam.command", 0);
    }

    /**
     * Is in lock mode
     *
     * @return boolean
     */
    public boolean isInLockMode(){
        return config.getBoolean("lock.enable", false);
    }

    /**
     * Set lock mode
     */
    public void setLock(boolean value){
        config.set("lock.enable", value);
        // Also sets save. At the next enable, SecureModule uses this flag to decide whether to
        // re-register the lock.
        save=true;
    }
}
