// Stand-in for Bukkit's InvalidPluginException: a jar whose main class can't be made.
package org.bukkit.plugin;

public class InvalidPluginException extends Exception {

    public InvalidPluginException(String message) {
        super(message);
    }

    public InvalidPluginException(Throwable cause) {
        super(cause);
    }
}
