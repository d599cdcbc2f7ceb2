/*
 * Supplies the value for the prefix token in the chat pattern, using the Vault Chat service that
 * ChatModule exposes.
 */
package fr.fentania.rubix.module.chat.regex;

import fr.fentania.rubix.api.util.regex.PatternExecutor;
import fr.fentania.rubix.module.chat.ChatModule;

import net.milkbowl.vault.chat.Chat;

import org.bukkit.event.player.AsyncPlayerChatEvent;

public class PrefixPatternExecutor implements PatternExecutor<AsyncPlayerChatEvent> {

    // API
    private Chat chat;

    /**
     * Constructor
     */
    public PrefixPatternExecutor() {
        // The service is fetched once here, so a Chat provider that becomes available later is not
        // picked up.
        chat = ChatModule.getChat();
    }

    @Override
    public String replace(AsyncPlayerChatEvent data) {
        // Yields an empty string when no Chat service was found, so the token disappears from the
        // format.
        return chat != null ? chat.getPlayerPrefix(data.getPlayer()) : "";
    }

}
