package fr.fentania.rubix.api.permission;

import org.bukkit.command.CommandSender;

/**
 * A permission node with the message a denied sender receives.
 *
 */
public interface Permission
{
    String getPermission();

    void setPermission( String permission );

    boolean isPermssionDefined();

    String getMessage();

    void setMessage( String messageDeny );

    boolean isMessageDefined();

    /**
     * Tests the sender against this permission.
     *
     * @param sender the sender to test
     * @return true when the sender is denied
     */
    boolean check( CommandSender sender );
}
