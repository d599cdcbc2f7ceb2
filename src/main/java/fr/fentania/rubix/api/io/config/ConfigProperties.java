package fr.fentania.rubix.api.io.config;

import com.google.common.base.Splitter;
import com.google.common.collect.Iterables;

import fr.fentania.rubix.api.util.logging.FastLogger;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import net.minecraft.util.org.apache.commons.io.Charsets;
import net.minecraft.util.org.apache.commons.io.IOUtils;

/**
 * Flat "key=value" file. Only the first '=' splits, so "a=b=c" gives key "a" and value "b=c".
 * Lines are optionally filtered by section.
 */
public abstract class ConfigProperties extends AbstractConfig {
    /**
     * The Splitter for key => value
     */
    public static final Splitter SPLITTER = Splitter.on('=').limit(2);
    /**
     * List of Message
     */
    protected Map<String, String> messages;
    /**
     * this is an optional list, so can containt nothing.
     */
    protected Set<String> prefix = null;

    /**
     * Create instance of {@link ConfigProperties}.
     *
     * @param path   file for config
     * @param logger fancy logger design for plugin
     */
    public ConfigProperties(Path path, FastLogger logger) {
        super(path, logger);

        // Keys are case-insensitive, so "Chat.Join" and "chat.join" share one entry. save() writes
        // entries in this sorted order.
        this.messages = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        // An empty set means no filter: every line is accepted.
        this.prefix = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
    }

    /**
     * Save the configuration
     */
    @Override
    public void save() {

        // Create directories if not exists.
        try {
            Files.createDirectories(path.getParent());
        } catch (IOException ex) {
            logger.add(getName()).add(" | Configuration directory can't be create...").severe();
            ex.printStackTrace();
            return;
        }

        // Try to save configuration
        logger.add(getName()).add(" | Save configuration...").info();
        // The file is rewritten from messages alone. Comments and filtered lines read by loader()
        // are not kept.
        try (BufferedWriter writer = Files.newBufferedWriter(path, Charsets.UTF_8)) {
            StringBuilder builder = new StringBuilder(256);

            // Write messages in file.
            for (Map.Entry<String, String> msg : messages.entrySet()) {
                writer.write(builder.append(msg.getKey()).append('=').append(msg.getValue()).toString());
                writer.newLine();
                // Resets the builder so it can be reused for the next entry.
                builder.setLength(0);
            }
        } catch (IOException ex) {
            logger.add(getName()).add(" | File configuration can't be save.").severe();
            ex.printStackTrace();
        }
    }

    /**
     * Add a section for load only a prefix in a line
     *
     * @param section name of the section to add
     */
    public void addSection(String section) {
        prefix.add(section);
    }

    /**
     * Delete a section for load only a prefix in a line
     *
     * @param section name of the section to delete
     */
    public void delSection(String section) {
        // Removes every key whose section (the text before the first '.', as startsWith reads it)
        // is this one, compared without case. The section is then dropped from the filter.
        Iterator<Map.Entry<String, String>> it = messages.entrySet().iterator();
        while (it.hasNext()) {
            if (it.next().getKey().split("\\.", 2)[0].equalsIgnoreCase(section)) {
                it.remove();
            }
        }
        prefix.remove(section);
    }

    /**
     * Call before a reload
     */
    @Override
    protected void onPreReload() {
        // Clears the entries so keys removed from the file do not survive a reload.
        messages.clear();
    }

    /**
     * Load a Configuration
     */
    @Override
    public void loader() {
        logger.add(getName()).add(" | Loading configuration...").info();
        try (InputStream stream = path.toUri().toURL().openStream()) {
            for (String raw : IOUtils.readLines(stream, Charsets.UTF_8)) {
                // Skips empty lines and lines starting with '#' at the first character. Lines
                // outside the section filter are also skipped.
                if (!raw.isEmpty() && raw.charAt(0) != '#' && startsWith(raw)) {
                    String[] splitted = Iterables.toArray(SPLITTER.split(raw), String.class);

                    // A line with no '=' yields one part and is dropped. "key=" yields an empty
                    // value and is kept.
                    if (splitted != null && splitted.length == 2) {
                        messages.put(splitted[0], splitted[1]);
                    }
                }
            }
        } catch (IOException ex) {
            logger.add(getName()).add(" | Loading configuration failed...").severe();
            ex.printStackTrace();
        }
    }

    /**
     * Check if the line start with a prefix
     *
     * @param raw line to test
     * @return true if started, else false
     */
    protected boolean startsWith(String raw) {
        // The section is the text before the first '.', or the whole line if it has none. For
        // example, "chat.join=Hi" gives "chat". Sections match case-insensitively.
        if (prefix.isEmpty()) {
            return true;
        }

        StringBuilder builder = new StringBuilder(32);
        for (int i = 0; i < raw.length() && raw.charAt(i) != '.'; i++) {
            builder.append(raw.charAt(i));
        }

        return prefix.contains(builder.toString());
    }
}
