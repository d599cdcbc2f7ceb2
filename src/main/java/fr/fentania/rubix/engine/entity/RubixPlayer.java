package fr.fentania.rubix.engine.entity;

import fr.fentania.rubix.engine.Rubix;
import fr.fentania.rubix.engine.i18n.Messages;
import fr.fentania.rubix.engine.io.persistence.RubixPlayerStore;

import org.bukkit.entity.Player;

/**
 * Rubix Player, the container related to a player in the plugin that will
 * contain his behavior, limiters, etc.
 *
 */
public class RubixPlayer extends RubixPlayerStore
{
    public RubixPlayer( String player )
    {
        // The name is lowercased, so "Steve" and "steve" share players/steve.rubix.
        super(Rubix.getStoreDirectory().resolve("players").resolve(player.toLowerCase() + ".rubix"));
    }

    /**
     * Get the reference to the backup player considering that it is connected
     * otherwise {@link #getPlayer()} will return {@code null}.
     *
     * @return Player
     */
    public Player getPlayer()
    {
        // Null while the player is offline.
        return this.player;
    }

    /**
     * Change reference player
     *
     * @param player player
     */
    public void setPlayer( Player player )
    {
        this.player = player;
    }

    public boolean isBanned()
    {
        // banned holds -1 for no ban, 0 for a permanent ban and above 0 for a temp ban. This is
        // true only for the permanent case.
        return this.banned == 0L;
    }

    public void setBanned( boolean value )
    {
        // Banning without a reason stores an empty string.
        setBanned(value, "");
    }

    /**
     * Whether the player has no ban at all.
     *
     * @return true if not banned
     */
    public boolean isNotBanned()
    {
        return this.banned == -1L;
    }

    public boolean isTempban()
    {
        return this.banned > 0L;
    }

    public void setBanned( boolean value, String reason )
    {
        if (value)
        {
            // Setting true always makes a permanent ban and kicks the player at once if online.
            this.banned = 0L;
            this.banReason = reason;
            if (this.player != null)
            {
                this.player.kickPlayer(Messages.get("engine.event.ban.message", reason));
            }
        }
        else
        {
            // Clearing resets to "no ban", which also drops any temp ban.
            this.banned = -1L;
            this.banReason = "";
        }
    }

    public String getBanReason()
    {
        return this.banReason;
    }

    public void sendMessage( String message )
    {
        // Requires an online player. When offline, player is null and this throws
        // NullPointerException.
        this.player.sendMessage(message);
    }

    public boolean isOnline()
    {
        return this.player != null;
    }

    public boolean isOffline()
    {
        return this.player == null;
    }
}
