/*
 * Chat feature module. On enable it loads the chat config, looks up Vault's chat provider,
 * registers event handlers on its own event bus, then registers the m and r message commands;
 * disable undoes these in reverse order. setupChat and setupEvent toggle on their current state,
 * so enable and disable must alternate. The commands share the map created in setupEvent and held
 * by the quit-cleaning handler, so setupEvent must run before setupCommand(true).
 */
package fr.fentania.rubix.module.chat;

import fr.fentania.rubix.api.event.EventBus;
import fr.fentania.rubix.engine.Rubix;
import fr.fentania.rubix.engine.system.RubixModule;
import fr.fentania.rubix.module.chat.command.ChatMessageCommand;
import fr.fentania.rubix.module.chat.command.ChatReplyCommand;
import fr.fentania.rubix.module.chat.config.ChatConfig;
import fr.fentania.rubix.module.chat.event.handler.AsyncPlayerChatHandler;
import fr.fentania.rubix.module.chat.event.handler.PlayerCleanQuitHandler;
import fr.fentania.rubix.module.chat.event.handler.PlayerJoinInjectHandler;
import fr.fentania.rubix.module.chat.event.handler.PlayerQuitInjectHandler;

import java.util.Map;
import java.util.TreeMap;

import net.milkbowl.vault.chat.Chat;

import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.RegisteredServiceProvider;

public class ChatModule extends RubixModule {

	/**
	 * Null until setupChat finds a Vault chat provider, and stays null when none is registered.
	 */
	private static Chat chat = null;
	private ChatConfig config;
	private EventBus event = null;

	// ************* //
	// Vault Submodule //
	// ************* //

	public static Chat getChat() {
		return chat;
	}

	private static void setupChat() {
		if (chat == null) {
			RegisteredServiceProvider<Chat> chatProvider = getServicesManager().getRegistration(Chat.class);
			if (chatProvider != null) {
				chat = chatProvider.getProvider();
			}
		} else {
			chat = null;
		}
	}

	// ******************** //
	// Bukkit Initialisator //
	// ******************** //

	@Override
	public void setupEnable() {
		logger.add("Chat | Module is enable...").info();
		config = new ChatConfig(Rubix.getConfigDirectory());
		setupChat();
		setupEvent();
		setupCommand(true);
	}

	@Override
	public void setupDisable() {
		setupCommand(false);
		setupEvent();
		setupChat();
		config.unload();
		config = null;
		logger.add("Chat | Module is disable...").info();
	}

	// ***************** //
	// Event Initialisator //
	// ***************** //

	private void setupEvent() {
		// A null bus means the module is starting; otherwise the call clears the bus's handlers
		// and drops it.
		if (event == null) {
			event = new EventBus(Rubix.getInstance());
			// Chat Event
			if (config.isChatEnable()) {
				event.register("AsyncPlayerChatHandler", AsyncPlayerChatEvent.class, new AsyncPlayerChatHandler(config));
				logger.add("Chat | Chat process is enable...").info();
			}
			// Join and Leave
			if (config.isJoinInject()) {
				event.register("PlayerJoinInjectHandler", PlayerJoinEvent.class, new PlayerJoinInjectHandler());
				logger.add("Chat | Join message has been inject...").info();
			}
			if (config.isQuitInject()) {
				event.register("PlayerQuitInjectHandler", PlayerQuitEvent.class, new PlayerQuitInjectHandler());
				logger.add("Chat | Quit message has been inject...").info();
			}
			// Module
			Map<String, String> tracer = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
			// Shared with the message commands through the handler
			event.register("PlayerCleanQuitHandler", PlayerQuitEvent.class, new PlayerCleanQuitHandler(tracer));
		} else {
			event.clear();
			event = null;
		}
	}

	// ******************** //
	// Command Initialisator //
	// ******************** //

	private void setupCommand(boolean phase) {
		if (phase) {
			// Reads the map back from the registered handler, so both commands and the quit
			// handler work on the same instance.
			Map<String, String> tracer = ((PlayerCleanQuitHandler) event.getHandler("PlayerCleanQuitHandler")).getTracer();
			registerCommand("m", new ChatMessageCommand(tracer));
			registerCommand("r", new ChatReplyCommand(tracer));
			logger.add("Chat | Register module commands").info();
		} else {
			unregisterCommand("m");
			unregisterCommand("r");
		}
	}
}
