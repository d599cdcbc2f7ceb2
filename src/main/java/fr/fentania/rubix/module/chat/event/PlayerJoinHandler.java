/*
 * Sets the join message to the configured join text, with the joining player's name in place of
 * "@player", passed through StringUtil.color.
 */
package fr.fentania.rubix.module.chat.event;

import fr.fentania.rubix.api.event.EventHandler;
import fr.fentania.rubix.api.util.bukkit.StringUtil;
import fr.fentania.rubix.module.chat.config.ChatConfig;

import org.bukkit.event.player.PlayerJoinEvent;

/**
 * Player Join Handler.
 */
public class PlayerJoinHandler extends EventHandler<PlayerJoinEvent> {

    private ChatConfig config;

    /**
     * Instantiates a new Player join handler.
     *
     * @param config the config
     */
    public PlayerJoinHandler(ChatConfig config) {
        this.config = config;
    }

    @Override
    public void onExecute(PlayerJoinEvent event) {
        // String.replace swaps every "@player", not just the first; text without it is used
        // unchanged.
        event.setJoinMessage(StringUtil.color(this.config.getJoin().replace("@player", event.getPlayer().getName())));
    }
}
