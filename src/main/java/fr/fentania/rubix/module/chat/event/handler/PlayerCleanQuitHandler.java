/*
 * Keeps the reply map tidy by removing the quitting player's own entry when they leave.
 */
package fr.fentania.rubix.module.chat.event.handler;

import fr.fentania.rubix.api.event.EventHandler;

import java.util.Map;

import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerCleanQuitHandler extends EventHandler<PlayerQuitEvent> {

    private Map<String, String> tracer;

    public PlayerCleanQuitHandler(Map<String, String> tracer) {
        this.tracer = tracer;
    }

    @Override
    public void onExecute(PlayerQuitEvent event) {
        // Only the entry keyed by the quitter goes; entries naming them as value stay, and /r then
        // reports that player offline.
        tracer.remove(event.getPlayer().getName());
    }

    public Map<String, String> getTracer() {
        return tracer;
    }

}
