/*
 * Formats global chat by turning the configured pattern into the event's format string and
 * blocking senders that fail the speak check. The constructor registers tokens in a
 * FactoryMatcher: player and msg map to the positional slots that Bukkit's chat format fills,
 * while world, prefix, suffix and, optionally, faction map to executors evaluated against each
 * event. On each message the format is rebuilt from config.getGlobal(), and the message text
 * itself is colored depending on the color check.
 */
package fr.fentania.rubix.module.chat.event.handler;

import fr.fentania.rubix.api.event.EventHandler;
import fr.fentania.rubix.api.permission.Permission;
import fr.fentania.rubix.api.permission.PlayerPermission;
import fr.fentania.rubix.api.util.bukkit.StringUtil;
import fr.fentania.rubix.api.util.regex.FactoryMatcher;
import fr.fentania.rubix.engine.Rubix;
import fr.fentania.rubix.engine.i18n.Messages;
import fr.fentania.rubix.module.chat.config.ChatConfig;
import fr.fentania.rubix.module.chat.regex.FactionPatternExecutor;
import fr.fentania.rubix.module.chat.regex.PrefixPatternExecutor;
import fr.fentania.rubix.module.chat.regex.SuffixPatternExecutor;
import fr.fentania.rubix.module.chat.regex.WorldPatternExecutor;

import org.bukkit.Bukkit;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.plugin.Plugin;

public class AsyncPlayerChatHandler extends EventHandler<AsyncPlayerChatEvent> {

    // API
    private Permission speak, color;
    private ChatConfig config;
    private FactoryMatcher factory;

    /**
     * Constructor
     *
     * @param config {@link ChatConfig}
     */
    public AsyncPlayerChatHandler(ChatConfig config) {
        this.config = config;
        speak = new PlayerPermission("[Rubix] ", Messages.get("engine.permission.deny"));
        speak.setPermission("rubix.chat.global.speak");
        color = new PlayerPermission();
        color.setPermission("rubix.chat.global.color");
        factory = new FactoryMatcher();
        // "%1$s" and "%2$s" are the slots Bukkit fills with the sender's display name and the
        // message, so they stay literal in the format.
        factory.register("player", "%1$s");
        factory.register("msg", "%2$s");
        factory.register("world", new WorldPatternExecutor());
        factory.register("prefix", new PrefixPatternExecutor());
        factory.register("suffix", new SuffixPatternExecutor());
        // Registration of faction must come before calculate(), which is the last registration
        // step here.
        if (config.isFactionSupport()) checkFaction();
        factory.calculate();
    }

    @Override
    public void onExecute(AsyncPlayerChatEvent event) {
        // A true result from this check cancels the message, and no formatting is done.
        if (speak.check(event.getPlayer())) {
            event.setCancelled(true);
            return;
        }

        // The pattern is read from config on every message, and the result passes through
        // StringUtil.color.
        event.setFormat(StringUtil.color(factory
                .replaceAll(config.getGlobal(), event))
        );
        if (!color.check(event.getPlayer())) {
            event.setMessage(StringUtil.color(event.getMessage()));
        }
    }

    /**
     * Check factions
     */
    public void checkFaction() {
        // The Factions plugin is looked up by name; without it, the faction token is never
        // registered.
        Plugin faction = Bukkit.getPluginManager().getPlugin("Factions");
        if (faction != null) {
            factory.register("faction", new FactionPatternExecutor());
            Rubix.getLogs().add("Chat | Support faction is enable...").info();
        } else {
            Rubix.getLogs().add("Chat | Support faction can't be enable...").severe();
        }
    }

}
