// Stand-in for CraftBukkit's player: a name, a place, health, food, fire, game mode and items.
package org.bukkit.craftbukkit.v1_7_R1;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerTeleportEvent;
import org.bukkit.inventory.PlayerInventory;

public class CraftPlayer implements Player {

    private final CraftServer server;
    private final String name;
    private final PlayerInventory inventory = new PlayerInventory();
    private Location location;
    private double health = 20.0;
    private int food = 20;
    private int fireTicks;
    private GameMode mode = GameMode.SURVIVAL;

    public CraftPlayer(CraftServer server, String name, Location location) {
        this.server = server;
        this.name = name;
        this.location = location;
    }

    @Override
    public String getName() {
        return name;
    }

    /** Only a connected player receives messages, as with a real client. */
    @Override
    public void sendMessage(String message) {
        if (server.isOnline(this)) {
            server.print("[" + name + "] " + message);
        }
    }

    @Override
    public boolean hasPermission(String node) {
        return server.hasPermission(name, node);
    }

    @Override
    public boolean isOp() {
        return server.isOp(name);
    }

    @Override
    public void kickPlayer(String message) {
        if (server.isOnline(this)) {
            server.print("* " + name + " was kicked: " + message);
            server.quit(this);
        }
    }

    @Override
    public Location getLocation() {
        return location.clone();
    }

    @Override
    public World getWorld() {
        return location.getWorld();
    }

    /**
     * Moves without a PlayerTeleportEvent, so no listener can cancel it and the result is always
     * true; CraftBukkit calls that event and returns false when it is cancelled. The cause given
     * to the overload below is dropped.
     */
    @Override
    public boolean teleport(Location destination) {
        World from = location.getWorld();
        location = destination.clone();
        if (from != destination.getWorld() && server.isOnline(this)) {
            server.getPluginManager().callEvent(new PlayerChangedWorldEvent(this, from));
        }
        return true;
    }

    @Override
    public boolean teleport(Location destination, PlayerTeleportEvent.TeleportCause cause) {
        return teleport(destination);
    }

    @Override
    public boolean teleport(Entity destination) {
        return teleport(destination.getLocation());
    }

    @Override
    public int getFireTicks() {
        return fireTicks;
    }

    @Override
    public void setFireTicks(int ticks) {
        fireTicks = ticks;
    }

    @Override
    public double getHealth() {
        return health;
    }

    /** Health 0 kills: the player respawns at once. */
    @Override
    public void setHealth(double value) {
        // Any value is taken, negative or above 20, where CraftBukkit throws
        // IllegalArgumentException for health outside 0 to the maximum.
        health = value;
        if (value <= 0 && server.isOnline(this)) {
            server.respawn(this);
        }
    }

    /** What a respawn gives back. */
    void revive() {
        health = 20.0;
        food = 20;
        fireTicks = 0;
    }

    @Override
    public int getFoodLevel() {
        return food;
    }

    @Override
    public void setFoodLevel(int value) {
        food = value;
    }

    @Override
    public GameMode getGameMode() {
        return mode;
    }

    @Override
    public void setGameMode(GameMode value) {
        mode = value;
    }

    @Override
    public PlayerInventory getInventory() {
        return inventory;
    }
}
