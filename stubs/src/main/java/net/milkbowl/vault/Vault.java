// Stand-in for the Vault plug-in: registers a Chat provider whose prefixes and suffixes the
// console sets.
package net.milkbowl.vault;

import java.util.Map;
import java.util.TreeMap;

import net.milkbowl.vault.chat.Chat;

import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Vault extends JavaPlugin {

    private final Map<String, String> prefixes = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
    private final Map<String, String> suffixes = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);

    @Override
    public void onEnable() {
        getServer().getServicesManager().register(Chat.class, new Chat() {
            @Override
            public String getPlayerPrefix(Player player) {
                return prefixes.containsKey(player.getName()) ? prefixes.get(player.getName()) : "";
            }

            @Override
            public String getPlayerSuffix(Player player) {
                return suffixes.containsKey(player.getName()) ? suffixes.get(player.getName()) : "";
            }
        }, this);
    }

    /**
     * Real Vault has no such setter; here the console fills the map that the registered Chat
     * reads.
     */
    public void setPrefix(String player, String prefix) {
        prefixes.put(player, prefix);
    }

    public void setSuffix(String player, String suffix) {
        suffixes.put(player, suffix);
    }
}
