package fr.fentania.rubix.engine.event;

import fr.fentania.rubix.api.event.EventPlugin;

import org.bukkit.entity.Player;

/**
 * Fired when a player without any record connects. A null message means the localized default
 * is announced.
 */
public class PlayerFirstJoinEvent extends EventPlugin {

    private Player player;
    private String message;

    public PlayerFirstJoinEvent(Player player, String message) {
        this.player = player;
        this.message = message;
    }

    public Player getPlayer() {
        return player;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
