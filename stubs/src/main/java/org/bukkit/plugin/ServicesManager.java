// Stand-in for Bukkit's ServicesManager: the provider each plug-in registered for a service.
package org.bukkit.plugin;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ServicesManager {

    private final List<RegisteredServiceProvider<?>> providers = new ArrayList<RegisteredServiceProvider<?>>();

    public <T> void register(Class<T> service, T provider, Plugin plugin) {
        providers.add(new RegisteredServiceProvider<T>(service, provider, plugin));
    }

    /** The first provider registered for the service, or null. */
    @SuppressWarnings("unchecked")
    public <T> RegisteredServiceProvider<T> getRegistration(Class<T> service) {
        for (RegisteredServiceProvider<?> provider : providers) {
            if (provider.getService() == service) {
                return (RegisteredServiceProvider<T>) provider;
            }
        }
        return null;
    }

    public void unregisterAll(Plugin plugin) {
        for (Iterator<RegisteredServiceProvider<?>> it = providers.iterator(); it.hasNext();) {
            if (it.next().getPlugin() == plugin) {
                it.remove();
            }
        }
    }
}
