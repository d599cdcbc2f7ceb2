/*
 * While registered, refuses logins with the given message for each player whose rubix.secure.lock
 * permission check returns true.
 */
package fr.fentania.rubix.module.secure.event;

import fr.fentania.rubix.api.event.EventHandler;
import fr.fentania.rubix.api.permission.Permission;
import fr.fentania.rubix.api.permission.PlayerPermission;

import org.bukkit.event.EventPriority;
import org.bukkit.event.player.PlayerLoginEvent;

public class PlayerLockLoginHandler extends EventHandler<PlayerLoginEvent> {

    private String message;
    private Permission lock;

    public PlayerLockLoginHandler(String message){
        // HIGHEST priority runs after lower-priority login listeners in Bukkit's order, so this
        // refusal overrides their result.
        super(EventPriority.HIGHEST);
        this.message = message;
        lock = new PlayerPermission();
        lock.setPermission("rubix.secure.lock");
    }

    /**
     * On execute
     *
     * @param event event
     */
    @Override
    public void onExecute(PlayerLoginEvent event) {
        if(lock.check(event.getPlayer())){
            event.disallow(PlayerLoginEvent.Result.KICK_OTHER, message);
        }
    }

    /**
     * Return lock permission
     *
     * @return permission
     */
    public Permission getLockPerm(){
        // Shared with the maintenance command, so kicking online players uses the same permission
        // object as refusing logins.
        return lock;
    }
}
