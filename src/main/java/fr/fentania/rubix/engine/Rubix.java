package fr.fentania.rubix.engine;

import fr.fentania.rubix.api.event.EventBus;
import fr.fentania.rubix.api.util.logging.FastLogger;
import fr.fentania.rubix.engine.i18n.Messages;
import fr.fentania.rubix.engine.io.config.EngineConfig;
import fr.fentania.rubix.engine.system.RubixServer;
import fr.fentania.rubix.engine.util.BiSetup;
import fr.fentania.rubix.module.chat.ChatModule;
import fr.fentania.rubix.module.core.CoreModule;
import fr.fentania.rubix.module.plugin.PluginModule;
import fr.fentania.rubix.module.secure.SecureModule;
import fr.fentania.rubix.module.world.WorldModule;
import fr.fentania.rubix.patch.PatchManager;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;
import org.mcstats.Metrics;

/**
 * Rubix is a Minecraft Bukkit toolbox composed of several modules to promote a
 * fast, secure and convivial server.
 *
 */
public class Rubix extends JavaPlugin
{
    public static final String PREFIX = "[Rubix] ";

    private static Rubix instance;
    private static FastLogger logger;
    private static EngineConfig config;
    private static EventBus event;

    private List<BiSetup> setups;

    /**
     * Retrieving instance of plugin {@link Rubix} from the {@link JavaPlugin}
     * system.
     *
     * @return Rubix
     */
    public static Rubix getInstance()
    {
        return instance;
    }

    /**
     * Retrieves the configuration of Rubix or in access to the configuration of
     * other plugins or module in order to modify them and in particular to have
     * easy access.
     *
     * @return Configs
     */
    public static EngineConfig getConfigs()
    {
        return config;
    }

    /**
     * Retrieves the pass where the plugin sends the event as needed.
     *
     * @return EventBus
     */
    public static EventBus getEventBus()
    {
        return event;
    }

    /**
     * The directory where all the configurations for the plugin are stored.
     *
     * @return Path
     */
    public static Path getConfigDirectory()
    {
        // Resolves to the "config" folder inside the plugin data folder.
        return Paths.get(instance.getDataFolder().toURI()).resolve("config");
    }

    /**
     * Repository for persistence data
     *
     * @return Path
     */
    public static Path getStoreDirectory()
    {
        return Paths.get(instance.getDataFolder().toURI()).resolve("store");
    }

    /**
     * Worlds directory path
     *
     * @return Path
     */
    public static Path getWorldDirectory()
    {
        // Points at the server's world container, not the plugin folder.
        return Paths.get(Bukkit.getServer().getWorldContainer().toURI());
    }

    /**
     * Obtain the logger easy and good aesthetics. The logger is special because
     * of its ability to Append a function similar to StringBuilder.
     *
     * @return Logger
     */
    public static FastLogger getLogs()
    {
        return logger;
    }

    @Override
    public void onEnable()
    {
        // instance must be set first, because getConfigDirectory and getStoreDirectory read it
        // during init.
        instance = this;
        logger = new FastLogger(Rubix.PREFIX);
        event = new EventBus(this);
        this.setups = new ArrayList<BiSetup>(16);

        // Patches are applied before any setup is enabled.
        PatchManager.patchAll();

        // Init & Setup Enable
        init();
        // Setups are enabled in list order: Messages, then RubixServer, then modules.
        // Messages.setupEnable reads the config built in init.
        for (BiSetup setup : this.setups)
        {
            setup.setupEnable();
        }

        // Metrics
        try
        {
            // A Metrics failure is ignored, and the plugin still enables.
            Metrics metrics = new Metrics(this);
            metrics.start();
        }
        catch (IOException ignored)
        {
        }

        logger.add("Enable & Ready").info();
    }

    @Override
    public void onDisable()
    {
        // Setups are disabled in the order they were enabled. Each is removed afterwards, so the
        // list ends empty.
        for (Iterator<BiSetup> it = this.setups.iterator(); it.hasNext();)
        {
            it.next().setupDisable();
            it.remove();
        }

        // The config is unloaded only after every setup is disabled, because Messages.setupDisable
        // still reads it.
        config.unload();

        logger.add("Disable & Clean").info();
    }

    /**
     * Initialise Rubix and Rubix Module. Thus, Rubix asks his configuration
     * from hard drive and apply it. Then Rubix takes care of initialize
     * internally all modules configured.
     */
    private void init()
    {
        // Configuration
        config = new EngineConfig(getConfigDirectory());

        // Inject i18n module
        this.setups.add(new Messages(config.getLang(), Paths.get(getDataFolder().toURI())));

        // Init system
        this.setups.add(new RubixServer());

        if (config.isEnable("module.chat"))
        {
            // These "module.x" keys must match the checks in Messages.setupEnable, which loads one
            // message section per enabled module.
            this.setups.add(new ChatModule());
        }

        if (config.isEnable("module.core"))
        {
            this.setups.add(new CoreModule());
        }
        if (config.isEnable("module.plugin"))
        {
            this.setups.add(new PluginModule());
        }
        if (config.isEnable("module.secure"))
        {
            this.setups.add(new SecureModule());
        }
        if (config.isEnable("module.world"))
        {
            this.setups.add(new WorldModule());
        }
    }
}
