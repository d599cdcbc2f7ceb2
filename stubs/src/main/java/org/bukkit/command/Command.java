// Stand-in for Bukkit's Command: a name, a usage, a permission and the map it is registered in.
package org.bukkit.command;

public abstract class Command {

    private final String name;
    private String permission;
    private String permissionMessage;
    private SimpleCommandMap commandMap;
    protected String description = "";
    protected String usageMessage = "";

    protected Command(String name) {
        this.name = name;
    }

    public abstract boolean execute(CommandSender sender, String commandLabel, String[] args);

    public String getName() {
        return name;
    }

    /**
     * Always returns the name here, whereas Bukkit keeps a separate label that can differ from the
     * name.
     */
    public String getLabel() {
        return name;
    }

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public void setPermissionMessage(String permissionMessage) {
        this.permissionMessage = permissionMessage;
    }

    public Command setDescription(String description) {
        this.description = description;
        return this;
    }

    public String getUsage() {
        return usageMessage;
    }

    /** True when the sender may run this command; otherwise the sender is told so. */
    public boolean testPermission(CommandSender target) {
        // The permission is checked as one node, whereas Bukkit splits it at semicolons and passes
        // if any part is held.
        if (permission == null || permission.isEmpty() || target.hasPermission(permission)) {
            return true;
        }
        target.sendMessage(permissionMessage != null ? permissionMessage
                : "\u00a7cI'm sorry, but you do not have permission to perform this command.");
        return false;
    }

    public boolean register(SimpleCommandMap map) {
        this.commandMap = map;
        return true;
    }

    public boolean unregister(SimpleCommandMap map) {
        if (commandMap != null && commandMap != map) {
            return false;
        }
        this.commandMap = null;
        return true;
    }

    public boolean isRegistered() {
        return commandMap != null;
    }
}
