package fr.fentania.rubix.module.chat.config;

import fr.fentania.rubix.api.io.config.ConfigYML;
import fr.fentania.rubix.engine.Rubix;

import java.nio.file.Path;

/**
 * Chat module settings, read from chat.yml inside the given directory.
 */
public class ChatConfig extends ConfigYML {

    /**
     * Constructor
     */
    public ChatConfig(Path path) {
        super(path.resolve("chat.yml"), Rubix.getLogs());
        // Loaded at construction, so the getters can be used straight away.
        load();
    }

    @Override
    protected void onPostLoad() {
        // Each default here matches the fallback used by its getter below.
        addDefaultSave("chat.enable", false);
        // The placeholders are resolved by AsyncPlayerChatHandler. @faction has a value only when
        // faction support registered it.
        addDefaultSave("chat.global", "@faction @world @prefix @player @suffix: @msg");
        addDefaultSave("inject.join", false);
        addDefaultSave("inject.quit", false);
        addDefaultSave("support.faction", false);
    }

    @Override
    public String getName() {
        return "Config - Chat";
    }

    /**
     * Get if the chat module is enable
     * @return chat module enable
     */
    public boolean isChatEnable() {
        return config.getBoolean("chat.enable", false);
    }

    /**
     * Get the format global (pattern message)
     * @return global format
     */
    public String getGlobal() {
        return config.getString("chat.global", "@faction @world @prefix @player @suffix: @msg");
    }

    /**
     * Get the join message pattern
     * @return join message
     */
    public String getJoin() {
        return config.getString("chat.join", "&e@player joined the game.");
    }

    /**
     * Get the quit message pattern
     * @return quit message
     */
    public String getQuit() {
        return config.getString("chat.quit", "&e@player left the game.");
    }

    /**
     * If join inject enable
     * @return join inject enable
     */
    public boolean isJoinInject() {
        return config.getBoolean("inject.join", false);
    }

    /**
     * If quit inject enable
     * @return quit inject enable
     */
    public boolean isQuitInject() {
        return config.getBoolean("inject.quit", false);
    }

    /**
     * If factions support is enable
     * @return factions support enable
     */
    public boolean isFactionSupport() {
        return config.getBoolean("support.faction", false);
    }

}
