/*
 * Supplies the value for the faction token in the chat pattern: the faction name of the chatting
 * player, looked up through the Factions UPlayer for that player.
 */
package fr.fentania.rubix.module.chat.regex;

import com.massivecraft.factions.entity.UPlayer;

import fr.fentania.rubix.api.util.regex.PatternExecutor;

import org.bukkit.event.player.AsyncPlayerChatEvent;

public class FactionPatternExecutor implements PatternExecutor<AsyncPlayerChatEvent> {
    @Override
    public String replace(AsyncPlayerChatEvent data) {
        UPlayer player = UPlayer.get(data.getPlayer());
        return player.getFactionName();
    }
}
