// Stand-in for Bukkit's SimpleCommandMap: known commands by label, with Bukkit's default commands.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.Server;
import org.bukkit.plugin.Plugin;

public class SimpleCommandMap {

    protected final Map<String, Command> knownCommands = new HashMap<String, Command>();
    protected final Set<String> aliases = new HashSet<String>();
    private final Server server;

    public SimpleCommandMap(Server server) {
        this.server = server;
        setDefaultCommands();
    }

    private void setDefaultCommands() {
        registerDefault(new Command("version") {
            @Override
            public boolean execute(CommandSender sender, String label, String[] args) {
                // Arguments are ignored and the text is fixed, whereas Bukkit's /version reports
                // the running build and, given a plug-in name, describes that plug-in.
                sender.sendMessage("This server is running CraftBukkit version stand-in (MC: 1.7.2)"
                        + " (Implementing API version 1.7.2-R0.1)");
                return true;
            }
        }, "ver", "about");
        registerDefault(new Command("plugins") {
            @Override
            public boolean execute(CommandSender sender, String label, String[] args) {
                Plugin[] plugins = server.getPluginManager().getPlugins();
                StringBuilder list = new StringBuilder();
                for (Plugin plugin : plugins) {
                    list.append(list.length() > 0 ? ChatColor.WHITE + ", " : "")
                            .append(plugin.isEnabled() ? ChatColor.GREEN : ChatColor.RED)
                            .append(plugin.getName());
                }
                sender.sendMessage("Plugins (" + plugins.length + "): " + list);
                return true;
            }
        }, "pl");
        Command reload = new Command("reload") {
            @Override
            public boolean execute(CommandSender sender, String label, String[] args) {
                if (testPermission(sender)) {
                    // Only disables and re-enables the same plug-in objects, whereas Bukkit's
                    // /reload reloads the server's configuration and loads the plug-ins afresh.
                    server.getPluginManager().disablePlugins();
                    for (Plugin plugin : server.getPluginManager().getPlugins()) {
                        server.getPluginManager().enablePlugin(plugin);
                    }
                    sender.sendMessage(ChatColor.GREEN + "Reload complete.");
                }
                return true;
            }
        };
        reload.setPermission("bukkit.command.reload");
        registerDefault(reload, "rl");
    }

    private void registerDefault(Command command, String... labels) {
        register("bukkit", command);
        for (String alias : labels) {
            knownCommands.put(alias, command);
            aliases.add(alias);
        }
    }

    /** Registers under the command's name, or under "prefix:name" when that name is taken. */
    public boolean register(String fallbackPrefix, Command command) {
        String label = command.getName().toLowerCase();
        boolean free = !knownCommands.containsKey(label);
        knownCommands.put(free ? label : fallbackPrefix.toLowerCase() + ':' + label, command);
        command.register(this);
        return free;
    }

    public Command getCommand(String name) {
        return knownCommands.get(name.toLowerCase());
    }

    /** Runs a command line without its slash; false when no command has that label. */
    public boolean dispatch(CommandSender sender, String commandLine) {
        List<String> parts = new ArrayList<String>(Arrays.asList(commandLine.trim().split(" +")));
        String label = parts.remove(0).toLowerCase();
        Command target = knownCommands.get(label);
        if (target == null) {
            return false;
        }
        // Exceptions from the command pass straight out, whereas Bukkit wraps them in a
        // CommandException.
        target.execute(sender, label, parts.toArray(new String[parts.size()]));
        return true;
    }
}
