// Stand-in for Bukkit's EventException: a listener that failed.
package org.bukkit.event;

public class EventException extends Exception {

    public EventException(Throwable cause) {
        super(cause);
    }
}
