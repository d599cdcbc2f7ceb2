// Stand-in for Bukkit's PlayerTeleportEvent: only the causes a teleport names.
package org.bukkit.event.player;

public class PlayerTeleportEvent {

    public enum TeleportCause {
        COMMAND, PLUGIN, UNKNOWN
    }
}
