package fr.fentania.rubix.api.permission;

import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;

/**
 * This type of permission flexible because it manages both the console and the
 * players. But be careful this permission does not recognize a point of view
 * "proxy player".
 * 
 */
public class UniversalPermission extends AbstractPermission
{
    public UniversalPermission()
    {
        super();
    }

    public UniversalPermission( String prefix )
    {
        super(prefix);
    }

    public UniversalPermission( String prefix, String message )
    {
        super(prefix, message);
    }

    @Override
    public boolean check( CommandSender sender )
    {
        // The console is tested first, so console senders never reach the permission lookup.
        return checkConsole(sender) || checkPlayer(sender);
    }

    private boolean checkConsole( CommandSender sender )
    {
        if (!(sender instanceof ConsoleCommandSender))
        {
            return false;
        }

        // Any console sender makes check return true. The message is sent only when defined.
        if (isMessageDefined())
        {
            sender.sendMessage(getMessage());
        }
        return true;
    }

    private boolean checkPlayer( CommandSender sender )
    {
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
