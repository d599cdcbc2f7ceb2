/*
 * Builds the chat line for each chat event. The constructor sets up two permission checks and a
 * FactoryMatcher of named placeholders, then calls calculate once. onExecute either cancels the
 * message, or fills the configured global format from the event, passes it through
 * StringUtil.color and sets it as the format. The faction placeholder is added only when faction
 * support is enabled and a plugin named "Factions" is loaded.
 */
package fr.fentania.rubix.module.chat.event;

import fr.fentania.rubix.api.event.EventHandler;
import fr.fentania.rubix.api.permission.Permission;
import fr.fentania.rubix.api.permission.PlayerPermission;
import fr.fentania.rubix.api.util.bukkit.StringUtil;
import fr.fentania.rubix.api.util.regex.FactoryMatcher;
import fr.fentania.rubix.engine.Rubix;
import fr.fentania.rubix.module.chat.config.ChatConfig;
import fr.fentania.rubix.module.chat.regex.FactionPatternExecutor;
import fr.fentania.rubix.module.chat.regex.PrefixPatternExecutor;
import fr.fentania.rubix.module.chat.regex.SuffixPatternExecutor;
import fr.fentania.rubix.module.chat.regex.WorldPatternExecutor;

import org.bukkit.Bukkit;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.Plugin;

/**
 * Async Player Chat Handler.
 */
public class AsyncPlayerChatHandler extends EventHandler<AsyncPlayerChatEvent> {

    private Permission speak;
    private Permission color;
    private ChatConfig config;
    private FactoryMatcher factory;

    /**
     * Instantiates a new Async player chat handler.
     *
     * @param config the config
     */
    public AsyncPlayerChatHandler(ChatConfig config) {
        this.config = config;

        this.speak = new PlayerPermission("[Rubix] ");
        this.speak.setPermission("rubix.chat.global.speak");

        this.color = new PlayerPermission(null);
        this.color.setPermission("rubix.chat.global.color");

        // Load factory for pattern pool
        this.factory = new FactoryMatcher();

        // Bukkit builds the chat line with String.format, filling %1$s with the sender's display
        // name and %2$s with the message, so these two names map straight to those specifiers.
        this.factory.register("player", "%1$s");
        this.factory.register("msg", "%2$s");

        // These placeholders get executor objects instead of fixed strings.
        this.factory.register("world", new WorldPatternExecutor());
        this.factory.register("prefix", new PrefixPatternExecutor());
        this.factory.register("suffix", new SuffixPatternExecutor());

        if (config.isFactionSupport()) {
            checkFaction();
        }

        // Called after every register call, including the optional faction one.
        this.factory.calculate();
    }

    @Override
    public void onExecute(AsyncPlayerChatEvent event) {
        // A true result from the speak check cancels the event and skips all formatting.
        if (this.speak.check(event.getPlayer())) {
            event.setCancelled(true);
            return;
        }

        // Set format
        event.setFormat(StringUtil.color(this.factory.replaceAll(this.config.getGlobal(), event)));

        // Check color in chat for speaker
        if (!this.color.check(event.getPlayer())) {
            // Only the message body is recoloured here, and only when the color check returns
            // false.
            event.setMessage(StringUtil.color(event.getMessage()));
        }
    }

    /**
     * Check factions is a installed plugin and register factory
     */
    public void checkFaction() {
        Plugin faction = Bukkit.getPluginManager().getPlugin("Factions");
        if (faction != null) {
            factory.register("faction", new FactionPatternExecutor());
            Rubix.getLogs().add("Chat | Support faction is enable...").info();
        } else {
            Rubix.getLogs().add("Chat | Support faction can't be enable...").severe();
        }
    }
}
