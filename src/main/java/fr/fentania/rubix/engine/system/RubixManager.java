package fr.fentania.rubix.engine.system;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.RemovalCause;
import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalNotification;

import fr.fentania.rubix.engine.entity.RubixPlayer;
import fr.fentania.rubix.engine.system.procedure.RubixPlayerProcedure;
import fr.fentania.rubix.engine.util.BiSetup;

import gnu.trove.map.hash.THashMap;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.bukkit.entity.Player;

/**
 * This class manage all players operation.
 */

public class RubixManager implements BiSetup {

    // Online players for fast access
    private static THashMap<String, RubixPlayer> players;
    // Offline but still read players
    private static Cache<String, RubixPlayer> cache;

    /**
     * Gets a player by his name
     *
     * @param name The player's name
     * @return The player or null
     */
    public static RubixPlayer getPlayer(String name) {
        // Keys are lowercased names, so lookup ignores case. Only online records are searched, not
        // the offline cache.
        return players.get(name.toLowerCase());
    }

    /**
     * Gets a player
     *
     * @param pl The Bukkit player
     * @return The player or null
     */
    public static RubixPlayer getPlayer(Player pl) {
        return players.get(pl.getName().toLowerCase());
    }

    /**
     * Load a player
     *
     * @param pl Player
     * @return The loaded or restored player
     */
    public static RubixPlayer load(Player pl) {
        return load(pl.getName(), pl);
    }

    /**
     * Load a player
     *
     * @param pl Player's name
     * @return The loaded or restored player
     */
    public static RubixPlayer load(String pl) {
        return load(pl, null);
    }

    /**
     * Unload a player
     *
     * @param pl Player
     */
    public static RubixPlayer unload(Player pl) {
        return unload(pl.getName());
    }

    /**
     * Unload a player
     *
     * @param pl Player name
     */
    public static RubixPlayer unload(String pl) {
        // Lowercased to match the keys used by load().
        pl = pl.toLowerCase();
        RubixPlayer player = players.remove(pl);
        if (player != null) {
            // The record stays in memory for 10 minutes after last access and is written by the
            // removal listener when it leaves the cache.
            cache.asMap().put(pl, player);
            player.setPlayer(null);
        }
        return player;
    }

    /**
     * Private load method
     *
     * @param name Player's name
     * @param pl   Player or null
     * @return The loaded or restored player
     */
    private static RubixPlayer load(String name, Player pl) {
        name = name.toLowerCase();
        RubixPlayer player = players.get(name);
        // Is online
        if (player != null) {
            // A reconnecting player gets the current Bukkit handle.
            if (pl != null) {
                player.setPlayer(pl);
            }
            return player;
        }
        // Is in cache
        try {
            player = cache.getUnchecked(name);
        } catch (NullPointerException ignored) {
        }
        if (player != null) {
            // A load by name alone leaves an offline record in the cache.
            if (pl == null) {
                return player;
            }
            // invalidate counts as an explicit removal, so the listener does not write data for a
            // record that is moved back online.
            cache.invalidate(name);
            players.put(name, player);
            player.setPlayer(pl);
            return player;
        }
        // Create a new player
        player = new RubixPlayer(name);
        if (pl != null) {
            player.setPlayer(pl);
        }
        // Stored data is read only for records in neither map, so an online or cached record is
        // never overwritten by it.
        player.readData();
        if (pl == null) {
            cache.asMap().put(name, player);
        } else {
            players.put(name, player);
        }
        return player;
    }

    /**
     * Execute on each online players
     *
     * @param procedure Procedure
     */
    public static boolean forEachOnlinePlayer(RubixPlayerProcedure procedure) {
        // Trove stops at the first procedure call that returns false and returns false itself.
        return players.forEachValue(procedure);
    }

    /**
     * Called on enable
     */
    @Override
    public void setupEnable() {
        // Records expire after 10 minutes without access, which triggers the listener below.
        cache = CacheBuilder.newBuilder()
                .concurrencyLevel(2)
                .expireAfterAccess(10, TimeUnit.MINUTES)
                .removalListener(new RemovalListener<String, RubixPlayer>() {
                    @Override
                    public void onRemoval(RemovalNotification<String, RubixPlayer> removalNotification) {
                        // Save data unless the player was explicitly taken back while running
                        if (removalNotification.getCause() != RemovalCause.EXPLICIT ||
                                RubixManager.players == null) {
                            // Data is written on expiry or replacement, or on any removal once
                            // players is null, which covers invalidateAll during disable.
                            RubixPlayer player = removalNotification.getValue();
                            if (player != null) {
                                player.writeData();
                            }
                        }
                    }
                })
                .build(new CacheLoader<Object, RubixPlayer>() {
                    @Override
                    public RubixPlayer load(Object o) throws Exception {
                        return null;
                    }
                });
        // Initial capacity only. The map grows as players load.
        players = new THashMap<>(32);
    }

    /**
     * Called on disable
     */
    @Override
    public void setupDisable() {
        // Online records are written and removed first.
        Iterator<Map.Entry<String, RubixPlayer>> it = players.entrySet().iterator();
        while (it.hasNext()) {
            it.next().getValue().writeData();
            it.remove();
        }
        // players must be null before invalidateAll, or the listener would skip writing the cached
        // records.
        players = null;
        cache.invalidateAll();
        cache = null;
    }

}
