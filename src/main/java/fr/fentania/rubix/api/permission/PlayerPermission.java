/*
 * Applies the shared node and message to any command sender, where a true result means the sender
 * is refused.
 */
package fr.fentania.rubix.api.permission;

import org.bukkit.command.CommandSender;

/**
 * This is a typical permission for players.
 * 
 */
public class PlayerPermission extends AbstractPermission
{
    public PlayerPermission()
    {
        super();
    }

    public PlayerPermission( String prefix )
    {
        super(prefix);
    }

    public PlayerPermission( String prefix, String message )
    {
        super(prefix, message);
    }

    @Override
    public boolean check( CommandSender sender )
    {
        // A missing node, or a node the sender holds, counts as allowed and returns false;
        // otherwise the denial message is sent first when one is defined.
        if (!isPermssionDefined() || sender.hasPermission(getPermission()))
        {
            return false;
        }

        if (isMessageDefined())
        {
            sender.sendMessage(getMessage());
        }

        return true;
    }
}
