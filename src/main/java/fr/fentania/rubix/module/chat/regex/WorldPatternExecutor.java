package fr.fentania.rubix.module.chat.regex;

import fr.fentania.rubix.api.util.regex.PatternExecutor;

import org.bukkit.event.player.AsyncPlayerChatEvent;

public class WorldPatternExecutor implements PatternExecutor {
    @Override
    public String replace(Object data) {
        return ((AsyncPlayerChatEvent)data).getPlayer().getWorld().getName();
    }
}
