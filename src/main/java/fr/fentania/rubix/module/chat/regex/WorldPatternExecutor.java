/*
 * Supplies the value for the world token in the chat pattern: the name of the world the chatting
 * player is in.
 */
package fr.fentania.rubix.module.chat.regex;

import fr.fentania.rubix.api.util.regex.PatternExecutor;

import org.bukkit.event.player.AsyncPlayerChatEvent;

public class WorldPatternExecutor implements PatternExecutor<AsyncPlayerChatEvent> {
    @Override
    public String replace(AsyncPlayerChatEvent data) {
        return data.getPlayer().getWorld().getName();
    }
}
