// Stand-in for Bukkit's InvalidDescriptionException: a jar without a usable plugin.yml.
package org.bukkit.plugin;

public class InvalidDescriptionException extends Exception {

    public InvalidDescriptionException(String message) {
        super(message);
    }

    public InvalidDescriptionException(Throwable cause) {
        super(cause);
    }
}
