package fr.fentania.rubix.patch.command;

import fr.fentania.rubix.api.lang.reflection.ReflectObject;
import fr.fentania.rubix.patch.Patchable;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.PluginCommand;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.plugin.Plugin;

/**
 * Class PatchSimpleCommandMap.
 * This patch replaces the current {@link SimpleCommandMap} with one that can unregister commands.
 */

public class PatchSimpleCommandMap extends SimpleCommandMap implements Patchable {

    /**
     * Constructor of PatchSimpleCommandMap
     */
    public PatchSimpleCommandMap() {
        super(Bukkit.getServer());
    }

    /**
     * Unregister a single command
     *
     * @param command command name
     */
    public void unregister(String command) {
        // An unknown name makes getCommand return null, so this throws. Only this key (lower-cased,
        // as getCommand looks it up) is removed, and other keys mapped to the same command stay.
        getCommand(command).unregister(this);
        knownCommands.remove(command.toLowerCase());
    }

    /**
     * Unregister all command of the specific plugin
     *
     * @param plugin plugin instance
     */
    public void unregisterAll(Plugin plugin) {
        // The iterator's remove is used so entries can be dropped during the loop without a
        // ConcurrentModificationException.
        Iterator<Map.Entry<String, Command>> iterator = knownCommands.entrySet().iterator();
        while (iterator.hasNext()) {
            Command cmd = iterator.next().getValue();
            // Plugins are matched by identity. A command stored under several keys has unregister
            // called once per key.
            if (cmd instanceof PluginCommand && ((PluginCommand) cmd).getPlugin() == plugin) {
                cmd.unregister(this);
                iterator.remove();
            }
        }
    }

    @Override
    public Patchable patch() {
        ReflectObject reflectServer = new ReflectObject(Bukkit.getServer());
        SimpleCommandMap old = reflectServer.getField("commandMap", SimpleCommandMap.class);
        ReflectObject reflectMap = new ReflectObject(old);

        // Field replace
        Map<String, Command> knownCommands = reflectMap.getField("knownCommands", HashMap.class);
        // The old map's collections are reused rather than copied, so commands registered before
        // the swap stay known.
        Set<String> aliases = reflectMap.getField("aliases", HashSet.class);

        ReflectObject reflectPatch = new ReflectObject(this);
        // Fields are filled before the swap, so the server never sees an empty map.
        reflectPatch.setStaticParentField("knownCommands", knownCommands);
        reflectPatch.setStaticParentField("aliases", aliases);

        // Replace
        reflectServer.setStaticField("commandMap", this);

        // Returning this lets the caller read the reference right after patching.
        return this;
    }

    @Override
    public String getPatchReference() {
        return "PatchSimpleCommandMap";
    }

}
