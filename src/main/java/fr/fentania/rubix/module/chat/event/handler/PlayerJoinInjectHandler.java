/*
 * Replaces the join message with the localized "chat.event.join.message" text, formatted with the
 * joining player's name.
 */
package fr.fentania.rubix.module.chat.event.handler;

import fr.fentania.rubix.api.event.EventHandler;
import fr.fentania.rubix.engine.i18n.Messages;

import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerJoinInjectHandler extends EventHandler<PlayerJoinEvent> {

    @Override
    public void onExecute(PlayerJoinEvent event) {
        event.setJoinMessage(Messages.get("chat.event.join.message", event.getPlayer().getName()));
    }

}
