package fr.fentania.rubix.api.lang.i18n;

import com.google.common.collect.Iterables;

import fr.fentania.rubix.api.io.config.ConfigProperties;
import fr.fentania.rubix.api.util.bukkit.StringUtil;
import fr.fentania.rubix.api.util.logging.FastLogger;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Path;

import net.minecraft.util.org.apache.commons.io.Charsets;
import net.minecraft.util.org.apache.commons.io.IOUtils;

/**
 * Messages loaded from bundled defaults first, then overridden by the target file. Both go through
 * the section filter.
 */
public class Messagei18n extends ConfigProperties {

    /**
     * URL of default local file.
     */
    private URL defaults;

    /**
     * Create instance of {@link Messagei18n}.
     *
     * @param defaults url of default file
     * @param targets  file for config
     * @param logger   fancy logger design for plugin
     */
    public Messagei18n(URL defaults, Path targets, FastLogger logger) {
        super(targets, logger);
        this.defaults = defaults;
    }

    /**
     * Get the message of the key
     *
     * @param key of the message
     * @return message else key.
     */
    public String get(String key) {
        String message = messages.get(key);
        // An unknown key returns the key itself, so a missing message shows its key instead of
        // null.
        return message != null ? message : key;
    }

    /**
     * get the message with color.
     *
     * @param key of the message
     * @return colored message else key.
     */
    public String getColored(String key) {
        String message = messages.get(key);
        return message != null ? StringUtil.color(message) : key;
    }

    /**
     * Get the message of the key
     *
     * @param key  of the message
     * @param args for format message
     * @return message else key.
     */
    public String get(String key, String... args) {
        String message = messages.get(key);
        // Arguments are applied only when the key exists. Otherwise the bare key is returned
        // unformatted.
        return message != null ? StringUtil.format(message, args) : key;
    }

    /**
     * Call before a load
     */
    @Override
    protected void onPreLoad() {
        // Runs before loader(), so a key present in both sources takes the file's value. On reload
        // the entries are cleared and the defaults read again.
        if (defaults == null) {
            return;
        }

        // Load default local file configuration
        logger.add(getName()).add(" | Loading default configuration...").info();
        // A read error is logged, and loading the target file still follows.
        try (InputStream stream = defaults.openStream()) {
            for (String raw : IOUtils.readLines(stream, Charsets.UTF_8)) {
                if (!raw.isEmpty() && raw.charAt(0) != '#' && startsWith(raw)) {
                    String[] splitted = Iterables.toArray(SPLITTER.split(raw), String.class);
                    if (splitted != null && splitted.length == 2) {
                        // Keys are case-insensitive, so a later line with the same key in another
                        // case replaces the earlier one.
                        messages.put(splitted[0], splitted[1]);
                    }
                }
            }

        } catch (IOException ex) {
            logger.add(getName()).add(" | Loading default configuration failed...").severe();
            ex.printStackTrace();
        }
    }

    /**
     * Get the config name.
     *
     * @return config name.
     */
    @Override
    public String getName() {
        // Prefixes every log line written by this configuration.
        return "Config - i18n";
    }
}
