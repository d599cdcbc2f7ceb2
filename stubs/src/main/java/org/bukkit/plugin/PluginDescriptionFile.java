// Stand-in for Bukkit's PluginDescriptionFile: the name, main, version, authors and commands of
// a plugin.yml.
package org.bukkit.plugin;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.error.YAMLException;

public class PluginDescriptionFile {

    private final String name;
    private final String main;
    private final String version;
    private final List<String> authors = new ArrayList<String>();
    private final List<String> commands = new ArrayList<String>();

    public PluginDescriptionFile(String name, String version, String main) {
        this.name = name;
        this.version = version;
        this.main = main;
    }

    public PluginDescriptionFile(InputStream stream) throws InvalidDescriptionException {
        Map<?, ?> map;
        try {
            map = (Map<?, ?>) new Yaml().load(stream);
        } catch (YAMLException | ClassCastException ex) {
            throw new InvalidDescriptionException(ex);
        }
        if (map == null || map.get("name") == null || map.get("main") == null || map.get("version") == null) {
            throw new InvalidDescriptionException("plugin.yml needs name, main and version");
        }
        this.name = map.get("name").toString();
        this.main = map.get("main").toString();
        this.version = map.get("version").toString();
        if (map.get("author") != null) {
            authors.add(map.get("author").toString());
        }
        if (map.get("authors") instanceof List) {
            for (Object author : (List<?>) map.get("authors")) {
                authors.add(String.valueOf(author));
            }
        }
        if (map.get("commands") instanceof Map) {
            for (Object command : ((Map<?, ?>) map.get("commands")).keySet()) {
                commands.add(String.valueOf(command));
            }
        }
    }

    public String getName() {
        return name;
    }

    public String getMain() {
        return main;
    }

    public String getVersion() {
        return version;
    }

    public List<String> getAuthors() {
        return Collections.unmodifiableList(authors);
    }

    /** The names of the commands that plugin.yml declares. */
    public List<String> getCommandNames() {
        return Collections.unmodifiableList(commands);
    }
}
