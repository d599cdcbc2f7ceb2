/*
 * Holds the deny message and permission node that each concrete permission reads through its
 * getters when it runs a check. Every constructor leaves the node null, so isPermssionDefined
 * stays false until setPermission is called. The constructors differ only in the message, and the
 * prefix-only one supplies a default denial text.
 */
package fr.fentania.rubix.api.permission;

import org.bukkit.ChatColor;

/**
 * This class serves to manage permissions of all types and commonalities among
 * them.
 *
 */
public abstract class AbstractPermission implements Permission
{
    private String message;
    private String permission;

    public AbstractPermission()
    {
        this.message = null;
        this.permission = null;
    }

    public AbstractPermission( String prefix )
    {
        this(prefix, "You don't have permission to do this.");
    }

    public AbstractPermission( String prefix, String message )
    {
        // Both parts must be non-null: prefix "[Rubix] " gives a red "[Rubix] You don't have
        // permission to do this.", while a null prefix leaves the message undefined.
        this.message = (prefix != null && message != null) ? ChatColor.RED + prefix + message : null;
        this.permission = null;
    }

    @Override
    public String getPermission()
    {
        return this.permission;
    }

    @Override
    public void setPermission( String permission )
    {
        this.permission = permission;
    }

    @Override
    public boolean isPermssionDefined()
    {
        return this.permission != null;
    }

    @Override
    public String getMessage()
    {
        return this.message;
    }

    @Override
    public void setMessage( String messageDeny )
    {
        this.message = messageDeny;
    }

    @Override
    public boolean isMessageDefined()
    {
        return this.message != null;
    }
}
