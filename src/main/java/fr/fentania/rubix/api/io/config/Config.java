package fr.fentania.rubix.api.io.config;

/**
 * Lifecycle of one configuration file. loader() reads the file, save() writes it, and setSave
 * marks a write for unload().
 */
public interface Config {


    /**
     * Load the Configuration
     */
    void load();

    /**
     * Unload the configuration
     */
    void unload();

    /**
     * Reload the configuration
     */
    void reload();

    /**
     * Set true if need to save
     *
     * @param save <code>true</code> for save, else <code>false</code>
     */
    void setSave(boolean save);

    /**
     * Save the configuration
     */
    void save();

    /**
     * Load a Configuration
     */
    void loader();

    /**
     * Get the config name.
     *
     * @return config name.
     */
    String getName();
}
