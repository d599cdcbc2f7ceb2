// Stand-in for Bukkit's Player: the members the plug-in and the console launcher call.
package org.bukkit.entity;

import org.bukkit.GameMode;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public interface Player extends Entity, CommandSender, OfflinePlayer {

    void kickPlayer(String message);

    boolean isOp();

    double getHealth();

    void setHealth(double health);

    int getFoodLevel();

    void setFoodLevel(int value);

    GameMode getGameMode();

    void setGameMode(GameMode mode);

    PlayerInventory getInventory();
}
