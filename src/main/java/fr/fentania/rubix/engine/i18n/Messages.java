package fr.fentania.rubix.engine.i18n;

import fr.fentania.rubix.api.lang.i18n.Messagei18n;
import fr.fentania.rubix.engine.Rubix;
import fr.fentania.rubix.engine.io.config.EngineConfig;
import fr.fentania.rubix.engine.util.BiSetup;

import java.net.URL;
import java.nio.file.Path;

/**
 * Accessible from any module of the Rubix, this class allows easy access to
 * regarding internationalized data and updatable according to the configuration
 * in real time.
 *
 */
public class Messages implements BiSetup
{
    /**
     * Static and set only in setupEnable. The static getters throw NullPointerException before
     * that.
     */
    private static Messagei18n msg;
    private URL defaults;
    private Path targets;

    public Messages( String targets, Path dir )
    {
        // defaults is the bundled resource. targets is a file under the data folder, e.g. "fr_FR"
        // gives lang/lang_fr_FR.properties.
        this.defaults = fallback(targets);
        this.targets = dir.resolve("lang").resolve("lang_" + targets + ".properties");
    }

    public static String get( String key )
    {
        return msg.get(key);
    }

    public static String getColored( String key )
    {
        return msg.getColored(key);
    }

    public static String get( String key, String... args )
    {
        return msg.get(key, args);
    }

    /**
     * Resolves the bundled language resource, falling back to en_US when the
     * requested language is not bundled.
     *
     * @param fallback Input
     * @return URL
     */
    private static URL fallback( String fallback )
    {
        URL defaults = Messages.class.getResource("/lang/lang_" + fallback + ".properties");
        // Falls back to en_US when no bundled file exists for the requested language.
        return (defaults != null)
                ? defaults
                : Messages.class.getResource("/lang/lang_en_US.properties");
    }

    @Override
    public void setupEnable()
    {
        EngineConfig config = Rubix.getConfigs();

        msg = new Messagei18n(this.defaults, this.targets, Rubix.getLogs());
        // The engine section is always loaded. Other sections follow the same module flags Rubix
        // uses.
        msg.addSection("engine");

        // Chat Module 
        if (config.isEnable("module.chat"))
        {
            msg.addSection("chat");
        }
        // Core Module 
        if (config.isEnable("module.core"))
        {
            msg.addSection("core");
        }
        // Plugin Module 
        if (config.isEnable("module.plugin"))
        {
            msg.addSection("plugin");
        }
        // Secure Module 
        if (config.isEnable("module.secure"))
        {
            msg.addSection("secure");
        }
        // World Module 
        if (config.isEnable("module.world"))
        {
            msg.addSection("world");
        }

        // Loading runs after all sections are added, then saving is turned off for the session.
        msg.load();
        msg.setSave(false);
    }

    @Override
    public void setupDisable()
    {
        EngineConfig config = Rubix.getConfigs();

        // When generate is set, it is cleared and saving is switched on just before unload.
        if (config.isGenerate())
        {
            config.setGenerate(false);
            msg.setSave(true);
        }

        msg.unload();
    }
}
