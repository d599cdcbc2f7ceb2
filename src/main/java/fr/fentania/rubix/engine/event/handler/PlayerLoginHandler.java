/*
 * Loads or restores a player's record when they log in; if that record is banned, the login is
 * refused with a localized ban message and the record is unloaded again.
 */
package fr.fentania.rubix.engine.event.handler;

import fr.fentania.rubix.api.event.EventHandler;
import fr.fentania.rubix.engine.entity.RubixPlayer;
import fr.fentania.rubix.engine.i18n.Messages;
import fr.fentania.rubix.engine.system.RubixManager;

import org.bukkit.event.EventPriority;
import org.bukkit.event.player.PlayerLoginEvent;

public class PlayerLoginHandler extends EventHandler<PlayerLoginEvent> {

    public PlayerLoginHandler() {
        super(EventPriority.HIGHEST);
    }

    /**
     * Execute with event
     *
     * @param event Event
     */
    @Override
    public void onExecute(PlayerLoginEvent event) {
        RubixPlayer pl = RubixManager.load(event.getPlayer());
        if (pl.isBanned()) {
            String reason = pl.getBanReason();
            // An empty stored reason is replaced by the localized unknown-reason text.
            reason = Messages.get("engine.event.ban.message",
                    reason.isEmpty() ? Messages.get("engine.event.ban.unknown") : reason);
            event.disallow(PlayerLoginEvent.Result.KICK_BANNED, reason);
            // Without this, the refused player's record would stay in the online map.
            RubixManager.unload(event.getPlayer());
        }
    }

}
