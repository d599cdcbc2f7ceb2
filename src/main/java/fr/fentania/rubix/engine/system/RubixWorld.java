/*
 * Pairs a Bukkit world with its stored protobuf settings, so a world can be described whether or
 * not it is loaded. While loaded, settings come from the live world, and toRubix builds a fresh
 * entry from it; while unloaded, getName, getEnvironment and toRubix answer from the stored data.
 * setWorld switches between the two states: loading applies the stored spawn flags, PVP and game
 * mode, and unloading snapshots the live world into data first.
 */
package fr.fentania.rubix.engine.system;

import fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf;

import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class RubixWorld {

	private World world;
	private RubixWorldBuf.RubixWorldStore data;
	private boolean load;
	private GameMode mode;

	public RubixWorld(World world) {
		this(world, null);
	}

	public RubixWorld(RubixWorldBuf.RubixWorldStore data) {
		this(null, data);
	}

	/**
	 * With only one of the two, the world counts as loaded only if it was given, and the mode
	 * defaults to SURVIVAL; with both, setWorld applies the stored settings to the world.
	 */
	public RubixWorld(World world, RubixWorldBuf.RubixWorldStore data) {
		if (world == null || data == null) {
			this.load = (world != null);
			this.mode = GameMode.SURVIVAL;
		} else {
			this.data = data;
			this.setWorld(world);
		}

		this.world = world;
		this.data = data;
	}

	public boolean isLoad() {
		return this.load;
	}

	public boolean isNotLoad() {
		return !load;
	}

	public boolean isEmpty() {
		return world == null || world.getPlayers().isEmpty();
	}

	public boolean isNotEmpty() {
		return !isEmpty();
	}

	public World.Environment getEnvironment() {
		if (world == null) {
			return data.hasEnv() ? World.Environment.valueOf(data.getEnv()) : World.Environment.NORMAL;
		}
		return world.getEnvironment();
	}

	public String getName() {
		// Without a world, the name comes from the stored data, as the environment does.
		return (world == null) ? data.getName() : world.getName();
	}

	public void setWorld(World world) {
		if (world == null) {
			load = false;
			// build reads the live world, so the snapshot is taken before world is cleared.
			data = this.build();
			this.world = null;
		} else {
			this.world = world;
			this.config();
			load = true;
		}
	}

	public GameMode getGamemode() {
		return mode;
	}

	public void setGamemode(GameMode mode) {
		if (world == null) {
			// An unloaded world keeps the mode in its stored data, which config() reads at load.
			data = data.toBuilder().setGamemode(mode.name()).build();
		} else {
			List<Player> players = world.getPlayers();
			for (Player player : players) {
				player.setGameMode(mode);
			}
		}
		this.mode = mode;
	}

	public RubixWorldBuf.RubixWorldStore toRubix() {
		if (world == null) {
			return data;
		}
		return this.build();
	}

	// Apply stored settings to the loaded world
	private void config() {
		world.setSpawnFlags(data.getMonsters(), data.getAnimals());
		if (data.hasPvp()) {
			world.setPVP(data.getPvp());
		}
		// A stored entry without a game mode falls back to SURVIVAL.
		mode = data.hasGamemode() ? GameMode.valueOf(data.getGamemode()) : GameMode.SURVIVAL;
	}

	// World entry to store
	private RubixWorldBuf.RubixWorldStore build() {
		return RubixWorldBuf.RubixWorldStore.newBuilder()
				.setName(world.getName())
				.setLoad(load)
				.setMonsters(world.getAllowMonsters())
				.setAnimals(world.getAllowAnimals())
				.setPvp(world.getPVP())
				.setEnv(world.getEnvironment().name())
				.setGamemode(mode.name())
				.build();
	}
}
