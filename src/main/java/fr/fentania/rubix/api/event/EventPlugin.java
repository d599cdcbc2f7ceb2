package fr.fentania.rubix.api.event;

import org.bukkit.event.Cancellable;
import org.bukkit.event.Event;
import org.bukkit.event.HandlerList;

/**
 * Cancellable base event. The cancelled flag starts false, and each instance creates its own
 * handler list.
 */
public class EventPlugin extends Event implements Cancellable {

    private HandlerList handlers;
    private boolean cancelled;

    public EventPlugin() {
        handlers = new HandlerList();
    }

    public HandlerList getHandlers() {
        return handlers;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void setCancelled(boolean value) {
        cancelled = value;
    }
}
