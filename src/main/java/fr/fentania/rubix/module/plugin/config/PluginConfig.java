package fr.fentania.rubix.module.plugin.config;

import fr.fentania.rubix.api.io.config.ConfigYML;
import fr.fentania.rubix.engine.Rubix;

import java.nio.file.Path;

public class PluginConfig extends ConfigYML {

    /**
     * Reads plugin.yml inside the given directory and loads it at once.
     */
    public PluginConfig(final Path path){
        super(path.resolve("plugin.yml"), Rubix.getLogs());
        load();
    }

    @Override
    protected void onPostLoad() {
        // Writes each command flag as false when it is absent, so a fresh file lists every key.
        // The getters also fall back to false.
        addDefaultSave("command.bukkit.plugins", false);
        addDefaultSave("command.bukkit.reload", false);
        addDefaultSave("command.bukkit.version", false);
    }

    /**
     * Return config name
     *
     * @return name
     */
    @Override
    public String getName() {
        return "Config - Plugin";
    }

    /**
     * Is bukkit plugins command enable
     *
     * @return boolean
     */
    public boolean isBukkitPlugins(){
        return config.getBoolean("command.bukkit.plugins", false);
    }

    /**
     * Is bukkit reload command enable
     *
     * @return boolean
     */
    public boolean isBukkitReload(){
        return config.getBoolean("command.bukkit.reload", false);
    }

    /**
     * Is bukkit version command enable
     *
     * @return boolean
     */
    public boolean isBukkitVersion(){
        return config.getBoolean("command.bukkit.version", false);
    }

}
