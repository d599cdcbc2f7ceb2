/*
 * Base for one event callback that Bukkit calls directly as its EventExecutor, with itself as the
 * listener. Priority defaults to NORMAL and the ignore flag, passed to Bukkit as ignoreCancelled,
 * defaults to false.
 */
package fr.fentania.rubix.api.event;

import org.bukkit.event.Event;
import org.bukkit.event.EventException;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.plugin.EventExecutor;

public abstract class EventHandler<T extends Event> implements Listener, EventExecutor {

    private EventPriority priority;
    private boolean ignore;

    public EventHandler() {
        this(EventPriority.NORMAL, false);
    }

    public EventHandler(EventPriority priority) {
        this(priority, false);
    }

    public EventHandler(boolean ignore) {
        this(EventPriority.NORMAL, ignore);
    }

    public EventHandler(EventPriority priority, boolean ignore) {
        this.priority = priority;
        this.ignore = ignore;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void execute(Listener listener, Event event) throws EventException {
        // The cast is unchecked, so the event class given at registration must be T or a subtype,
        // or a ClassCastException is thrown here.
        onExecute((T) event);
    }

    public EventPriority getPriority() {
        return priority;
    }

    public boolean isIgnore() {
        return ignore;
    }

    public abstract void onExecute(T event);


}
