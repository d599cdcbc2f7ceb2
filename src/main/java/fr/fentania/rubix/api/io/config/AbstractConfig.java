package fr.fentania.rubix.api.io.config;

import fr.fentania.rubix.api.util.logging.FastLogger;

import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Lifecycle base: load() runs onPreLoad, loader if the file exists, then onPostLoad. unload()
 * writes only when the save flag is set.
 */
public abstract class AbstractConfig implements Config {
    /**
     * The Path for the configuration
     */
    protected Path path;

    /**
     * The Logger for the plugin.
     */
    protected FastLogger logger;

    /**
     * true if we need to save, else false
     */
    protected boolean save = false;

    /**
     * Create instance of {@link AbstractConfig}.
     *
     * @param path   file for config
     * @param logger fancy logger design for plugin
     */
    public AbstractConfig(Path path, FastLogger logger) {
        this.path = path;
        this.logger = logger;
    }

    /**
     * Load the Configuration
     */
    @Override
    public void load() {
        onPreLoad();

        // A missing file, or a path that is a directory, skips loader() and flags a save, so
        // unload() writes the current in-memory values out.
        if (Files.exists(path) && Files.isRegularFile(path)) {
            loader();
        } else {
            // We need to save because the files are not present.
            save = true;
        }

        onPostLoad();
    }

    /**
     * Unload the configuration
     */
    @Override
    public void unload() {
        onPreUnload();

        if (save) {
            save();
        }

        onPostUnload();
    }

    /**
     * Reload the configuration
     */
    @Override
    public void reload() {
        // The flag is cleared first, so the unload() inside a reload never writes. The load() that
        // follows sets it again only if the file is missing.
        save = false;
        // Runs before unload(), so subclasses can drop their in-memory state before the file is
        // read again.
        onPreReload();
        unload();
        load();
        onPostReload();
    }

    @Override
    public void setSave(boolean save) {
        this.save = save;
    }

    /**
     * Save the configuration
     */
    @Override
    public abstract void save();

    /**
     * Call before a load
     */
    protected void onPreLoad() {
    }

    /**
     * Call after a load
     */
    protected void onPostLoad() {
    }

    /**
     * Call before a unload
     */
    protected void onPreUnload() {
    }

    /**
     * Call after a unload
     */
    protected void onPostUnload() {
    }

    /**
     * Call before a reload
     */
    protected void onPreReload() {
    }

    /**
     * Call after a reload
     */
    protected void onPostReload() {
    }

    /**
     * Load a Configuration
     */
    @Override
    public abstract void loader();

    /**
     * Get the config name.
     *
     * @return config name.
     */
    @Override
    public abstract String getName();
}
