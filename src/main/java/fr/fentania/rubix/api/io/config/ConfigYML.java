package fr.fentania.rubix.api.io.config;

import fr.fentania.rubix.api.util.logging.FastLogger;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * YAML file held in a Bukkit YamlConfiguration. Defaults are filled in per type after loading.
 */
public abstract class ConfigYML extends AbstractConfig {
    /**
     * Bukkit yaml configuration
     */
    protected YamlConfiguration config;

    /**
     * true when the file could not be read: save() then leaves it as the user wrote it.
     */
    private boolean unreadable = false;

    /**
     * Create instance of {@link ConfigYML}.
     *
     * @param path   file for config
     * @param logger fancy logger design for plugin
     */
    public ConfigYML(Path path, FastLogger logger) {
        super(path, logger);

        this.config = new YamlConfiguration();
    }

    /**
     * Call before a reload
     */
    @Override
    public void onPreReload() {
        // A fresh object drops keys removed from the file. reload() has already cleared the save
        // flag, so the unload that follows writes nothing.
        this.config = new YamlConfiguration();
        this.unreadable = false;
    }

    /**
     * Save the configuration
     */
    @Override
    public void save() {
        if (unreadable) {
            return;
        }

        // Create directories if not exists.
        try {
            Files.createDirectories(path.getParent());
        } catch (IOException ex) {
            logger.add(getName()).add(" | Configuration directory can't be create...").severe();
            ex.printStackTrace();
            return;
        }

        try {
            logger.add(getName()).add(" | Save configuration...").info();
            config.save(path.toFile().getAbsoluteFile());
        } catch (IOException ignored) {
            // The exception is dropped; only the message is logged.
            logger.add(getName()).add(" | File configuration can't be save.").severe();
        }
    }

    /**
     * Load a Configuration
     */
    @Override
    public void loader() {
        try {
            logger.add(getName()).add(" | Loading configuration...").info();
            // On a read or parse failure load() still continues with onPostLoad(), and the file is
            // kept: save() writes nothing over it.
            config.load(Files.newInputStream(path));
        } catch (IOException | InvalidConfigurationException ignored) {
            unreadable = true;
            logger.add(getName()).add(" | Loading configuration failed...").severe();
        }
    }

    /**
     * Add default value to configuration, if not exists.
     *
     * @param path  of the entry
     * @param value value of the entry
     */
    protected void addDefault(String path, boolean value) {
        // Sets the value when the path is absent or holds a value of another type. For example,
        // "abc" at a boolean path is replaced. The change stays in memory unless a save is
        // flagged.
        if (!config.isBoolean(path)) {
            config.set(path, value);
        }
    }

    /**
     * Add default value to configuration, if not exists and save file.
     *
     * @param path  of the entry
     * @param value value of the entry
     */
    protected void addDefaultSave(String path, boolean value) {
        // Same as addDefault, but flags a save so unload() writes the added value.
        if (!config.isBoolean(path)) {
            config.set(path, value);
            save = true;
        }
    }

    /**
     * Add default value to configuration, if not exists.
     *
     * @param path  of the entry
     * @param value value of the entry
     */
    protected void addDefault(String path, int value) {
        // The same replace-on-wrong-type rule applies to the int, double, String and long
        // variants, where a whole number also counts as a double or a long.
        if (!config.isInt(path)) {
            config.set(path, value);
        }
    }

    /**
     * Add default value to configuration, if not exists and save file.
     *
     * @param path  of the entry
     * @param value value of the entry
     */
    protected void addDefaultSave(String path, int value) {
        if (!config.isInt(path)) {
            config.set(path, value);
            save = true;
        }
    }

    /**
     * Add default value to configuration, if not exists.
     *
     * @param path  of the entry
     * @param value value of the entry
     */
    protected void addDefault(String path, double value) {
        if (!config.isDouble(path) && !config.isInt(path)) {
            config.set(path, value);
        }
    }

    /**
     * Add default value to configuration, if not exists and save file.
     *
     * @param path  of the entry
     * @param value value of the entry
     */
    protected void addDefaultSave(String path, double value) {
        if (!config.isDouble(path) && !config.isInt(path)) {
            config.set(path, value);
            save = true;
        }
    }

    /**
     * Add default value to configuration, if not exists.
     *
     * @param path  of the entry
     * @param value value of the entry
     */
    protected void addDefault(String path, String value) {
        if (!config.isString(path)) {
            config.set(path, value);
        }
    }

    /**
     * Add default value to configuration, if not exists and save file.
     *
     * @param path  of the entry
     * @param value value of the entry
     */
    protected void addDefaultSave(String path, String value) {
        if (!config.isString(path)) {
            config.set(path, value);
            save = true;
        }
    }

    /**
     * Add default value to configuration, if not exists.
     *
     * @param path  of the entry
     * @param value value of the entry
     */
    protected void addDefault(String path, long value) {
        if (!config.isLong(path) && !config.isInt(path)) {
            config.set(path, value);
        }
    }

    /**
     * Add default value to configuration, if not exists and save file.
     *
     * @param path  of the entry
     * @param value value of the entry
     */
    protected void addDefaultSave(String path, long value) {
        if (!config.isLong(path) && !config.isInt(path)) {
            config.set(path, value);
            save = true;
        }
    }
}
