/*
 * Keeps a keyed registry of EventHandler instances and registers them with Bukkit's plugin manager
 * for one plugin. Keys are case-insensitive and each maps to one handler, so registering under a
 * used key replaces the old handler. Each handler acts as both listener and executor, and
 * unregistering removes it from every Bukkit handler list it belongs to.
 */
package fr.fentania.rubix.api.event;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.Bukkit;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;

public class EventBus {

    protected Plugin plugin;
    protected PluginManager manager;
    protected Map<String, EventHandler> handlers;

    public EventBus(Plugin plugin) {
        this.manager = Bukkit.getPluginManager();
        this.plugin = plugin;
        this.handlers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
    }

    public void register(String key, Class<? extends Event> event, EventHandler handler) {
        // A handler already under this key is unregistered first, so it stops firing.
        unregister(key);
        // Priority and the ignore flag, which Bukkit takes as ignoreCancelled, come from the
        // handler itself.
        manager.registerEvent(event, handler, handler.getPriority(), handler, plugin, handler.isIgnore());
        handlers.put(key, handler);
    }

    public void unregister(String key) {
        EventHandler handler = handlers.get(key);
        if (handler != null) {
            HandlerList.unregisterAll(handler);
            handlers.remove(key);
        }
    }

    public void callEvent(Event event) {
        manager.callEvent(event);
    }

    public EventHandler getHandler(String key) {
        return handlers.get(key);
    }

    public void clear() {
        Iterator<Map.Entry<String, EventHandler>> it = handlers.entrySet().iterator();
        // Removing through the iterator empties the map while unregistering, without a concurrent
        // modification error.
        while (it.hasNext()) {
            HandlerList.unregisterAll(it.next().getValue());
            it.remove();
        }
    }

}
