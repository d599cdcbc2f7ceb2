/*
 * Replaces the quit message with the localized "chat.event.quit.message" text, formatted with the
 * leaving player's name.
 */
package fr.fentania.rubix.module.chat.event.handler;

import fr.fentania.rubix.api.event.EventHandler;
import fr.fentania.rubix.engine.i18n.Messages;

import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerQuitInjectHandler extends EventHandler<PlayerQuitEvent> {

    @Override
    public void onExecute(PlayerQuitEvent event) {
        event.setQuitMessage(Messages.get("chat.event.quit.message", event.getPlayer().getName()));
    }

}
