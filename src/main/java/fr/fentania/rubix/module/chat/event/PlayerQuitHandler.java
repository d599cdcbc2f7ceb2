package fr.fentania.rubix.module.chat.event;

import fr.fentania.rubix.api.event.EventHandler;
import fr.fentania.rubix.api.util.bukkit.StringUtil;
import fr.fentania.rubix.module.chat.config.ChatConfig;

import org.bukkit.event.player.PlayerQuitEvent;

/**
 * Player Quit Handler event.
 */
public class PlayerQuitHandler extends EventHandler<PlayerQuitEvent> {

    private ChatConfig config;

    /**
     * Instantiates a new Player quit handler.
     *
     * @param config the config
     */
    public PlayerQuitHandler(ChatConfig config) {
        this.config = config;
    }

    @Override
    public void onExecute(PlayerQuitEvent event) {
        // String.replace swaps every @player, and colouring runs after substitution, so it also
        // covers the inserted name.
        event.setQuitMessage(StringUtil.color(this.config.getQuit().replace("@player", event.getPlayer().getName())));
    }
}
