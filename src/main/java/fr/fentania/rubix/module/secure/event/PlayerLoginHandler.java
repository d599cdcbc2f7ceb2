/*
 * Refuses a login with the given message whenever the lock permission check returns true for the
 * connecting player.
 */
package fr.fentania.rubix.module.secure.event;

import fr.fentania.rubix.api.event.EventHandler;
import fr.fentania.rubix.api.permission.Permission;
import fr.fentania.rubix.api.permission.PlayerPermission;

import org.bukkit.event.EventPriority;
import org.bukkit.event.player.PlayerLoginEvent;

/**
 * Player Login event.
 */
public class PlayerLoginHandler extends EventHandler<PlayerLoginEvent> {

    private String message;
    private Permission lock;

    /**
     * Instantiates a new Player login handler.
     *
     * @param message the message
     */
    public PlayerLoginHandler(String message) {
        // Under Bukkit's ordering, HIGHEST listeners run after all lower priorities except
        // MONITOR, so lower-priority listeners cannot reverse this refusal.
        super(EventPriority.HIGHEST);
        this.message = message;

        this.lock = new PlayerPermission(null);
        this.lock.setPermission("rubix.secure.lock");
    }

    @Override
    public void onExecute(PlayerLoginEvent event) {
        if (this.lock.check(event.getPlayer())) {
            // KICK_OTHER refuses the login, and the message is shown to the client as the reason.
            event.disallow(PlayerLoginEvent.Result.KICK_OTHER, this.message);
        }
    }

    /**
     * Gets lock perm.
     *
     * @return the lock perm
     */
    public Permission getLockPerm() {
        // Returns the same instance onExecute checks, so changes made through it apply to later
        // logins.
        return lock;
    }
}
