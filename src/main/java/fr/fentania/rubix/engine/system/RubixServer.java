/*
 * Keeps one RubixPlayer record per lowercase player name, split between two stores. The players
 * map holds records bound to a connected Player, and a Guava cache holds records looked up by name
 * or left behind on quit, each expiring ten minutes after its last access. Lookups and the login
 * handler go through load, which checks players, then the cache, then builds a new record and
 * reads its data. unload and the quit handler move a record from players back to the cache.
 * setupEnable must run before any lookup.
 */
package fr.fentania.rubix.engine.system;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.RemovalCause;
import com.google.common.cache.RemovalListener;
import com.google.common.cache.RemovalNotification;

import fr.fentania.rubix.api.event.EventHandler;
import fr.fentania.rubix.engine.Rubix;
import fr.fentania.rubix.engine.entity.RubixPlayer;
import fr.fentania.rubix.engine.i18n.Messages;
import fr.fentania.rubix.engine.system.procedure.RubixPlayerProcedure;
import fr.fentania.rubix.engine.util.BiSetup;

import gnu.trove.map.hash.THashMap;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.bukkit.entity.Player;
import org.bukkit.event.EventPriority;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class RubixServer implements BiSetup {

	/**
	 * Records bound to a Player, keyed by lowercase name; it is null outside the enable/disable
	 * window, and the removal listener reads that null as shutdown.
	 */
	private static THashMap<String, RubixPlayer> players;
	/**
	 * Records without a live session, under the same keys; each access restarts the ten-minute
	 * expiry.
	 */
	private static Cache<String, RubixPlayer> cache;

	@Override
	public void setupEnable() {
		cache = CacheBuilder.newBuilder()
				.concurrencyLevel(2)
				.expireAfterAccess(10, TimeUnit.MINUTES)
				.removalListener(new RemovalListener<String, RubixPlayer>() {
					@Override
					public void onRemoval(RemovalNotification<String, RubixPlayer> notification) {
						// Writes the record unless it was removed explicitly while running, as
						// when load moves it into players; expiry, replacement by put, and any
						// removal after players is nulled all write it.
						if (notification.getCause() != RemovalCause.EXPLICIT || players == null) {
							RubixPlayer player = notification.getValue();
							if (player != null) {
								player.writeData();
							}
						}
					}
				})
				.build(new CacheLoader<Object, RubixPlayer>() {
					@Override
					public RubixPlayer load(Object obj) throws Exception {
						return null;
					}
				});

		players = new THashMap<>(32);
		Rubix.getEventBus().register("PlayerLoginHandler", PlayerLoginEvent.class, new PlayerLoginHandler());
		Rubix.getEventBus().register("PlayerQuitHandler", PlayerQuitEvent.class, new PlayerQuitHandler());
	}

	@Override
	public void setupDisable() {
		// Clear Map and write Data
		Iterator<Map.Entry<String, RubixPlayer>> it = players.entrySet().iterator();
		// Online records are written here directly, since they are not in the cache and the
		// listener never sees them.
		while (it.hasNext()) {
			it.next().getValue().writeData();
			it.remove();
		}

		// players is nulled before invalidateAll so the listener treats those explicit removals as
		// shutdown and writes every cached record.
		players = null;
		cache.invalidateAll();
		cache = null;
	}

	// ************************ //
	// RubixPlayer Polymorphism //
	// ************************ //

	public static RubixPlayer getPlayer(String playerName) {
		RubixPlayer player = load(playerName);
		// The lookup goes through load. An unknown name is read from storage and kept in the
		// cache, and null is returned here.
		return (player != null && !player.isOffline()) ? player : null;
	}

	public static RubixPlayer getPlayer(Player player) {
		return getPlayer(player.getName());
	}

	public static RubixPlayer getOfflinePlayer(String playerName) {
		return load(playerName);
	}

	public static boolean forEachOnlinePlayer(final RubixPlayerProcedure procedure) {
		// Only the records with a player are visited; cached entries are not. Trove stops at the
		// first false and returns false.
		return players.forEachValue(new RubixPlayerProcedure() {
			@Override
			public boolean execute(RubixPlayer player) {
				return player.isOffline() || procedure.execute(player);
			}
		});
	}

	// ************** //
	// Custom methods //
	// ************** //

	public static void broadcast(final String message) {
		forEachOnlinePlayer(new RubixPlayerProcedure() {
			@Override
			public boolean execute(RubixPlayer player) {
				player.sendMessage(message);
				return true;
			}
		});
	}

	// ******************* //
	// RubixPlayer Control //
	// ******************* //

	static RubixPlayer load(Player pl) {
		return load(pl.getName(), pl);
	}

	static RubixPlayer load(String pl) {
		return load(pl, null);
	}

	static RubixPlayer unload(String pl) {
		// Keys are lowercased, so "Steve" and "steve" reach the same record.
		String sanitize = pl.toLowerCase();
		RubixPlayer player = players.remove(sanitize);
		if (player != null) {
			// The record stays in memory after quitting, so a rejoin or name lookup within ten
			// minutes reuses it from the cache without calling readData.
			cache.asMap().put(sanitize, player);
			player.setPlayer(null);
		}
		return player;
	}

	static RubixPlayer unload(Player pl) {
		return unload(pl.getName());
	}

	// **************** //
	// Private RubixPlayer subroutine //
	// **************** //

	private static RubixPlayer load(String name, Player pl) {
		final String sanitize = name.toLowerCase();
		RubixPlayer player = players.get(sanitize);
		// Already Load
		if (player != null) {
			// A Player given for an already loaded record rebinds it to that session.
			if (pl != null) player.setPlayer(pl);
			return player;
		}

		// Maybe Cache
		try {
			player = cache.getUnchecked(sanitize);
		} catch (NullPointerException ignored) {}
		if (player != null) {
			// A lookup by name alone leaves an offline record in the cache.
			if (pl == null) return player;
			// A hit with a Player is promoted: removed from the cache by an explicit invalidate,
			// so it is not written, then put in players.
			cache.invalidate(sanitize);
			players.put(sanitize, player);
			player.setPlayer(pl);
			return player;
		}

		// New player
		player = new RubixPlayer(sanitize);
		if (pl != null) player.setPlayer(pl);
		player.readData();
		if (pl == null) cache.asMap().put(sanitize, player);
		else players.put(sanitize, player);
		return player;
	}


	// *************** //
	// Listener Handle //
	// *************** //

	private static class PlayerLoginHandler extends EventHandler<PlayerLoginEvent> {

		public PlayerLoginHandler() {
			// Runs at MONITOR priority, after every other listener, so a login that the server or
			// a listener refused is seen here.
			super(EventPriority.MONITOR);
		}

		@Override
		public void onExecute(PlayerLoginEvent event) {
			// The record is bound to the Player before the ban check, so a banned login ends with
			// unload moving it back to the cache.
			RubixPlayer player = RubixServer.load(event.getPlayer());
			if (player.isBanned()) {
				String reason = player.getBanReason();
				// An empty stored reason is replaced by the generic unknown-reason text before
				// formatting the ban message.
				reason = Messages.get("engine.event.ban.message", (reason.isEmpty()) ?
						Messages.get("engine.event.ban.unknown") : reason);
				event.disallow(PlayerLoginEvent.Result.KICK_BANNED, reason);
				RubixServer.unload(event.getPlayer());
			} else if (event.getResult() != PlayerLoginEvent.Result.ALLOWED) {
				// Refused already (a full server, a lock): no quit follows, so it leaves now too.
				RubixServer.unload(event.getPlayer());
			}
		}
	}


	private static class PlayerQuitHandler extends EventHandler<PlayerQuitEvent> {

		public PlayerQuitHandler() {
			super(EventPriority.HIGHEST);
		}

		@Override
		public void onExecute(PlayerQuitEvent event) {
			// Moves the record to the cache; its data is written when it later leaves the cache by
			// expiry or at shutdown.
			RubixServer.unload(event.getPlayer());
		}
	}

}
