// Stand-in for Bukkit's PluginCommand: a command of a plug-in's plugin.yml, run by that plug-in.
package org.bukkit.command;

import org.bukkit.plugin.Plugin;

public class PluginCommand extends Command implements PluginIdentifiableCommand {

    private final Plugin owningPlugin;

    public PluginCommand(String name, Plugin owner) {
        super(name);
        this.owningPlugin = owner;
    }

    @Override
    public boolean execute(CommandSender sender, String commandLabel, String[] args) {
        if (!owningPlugin.isEnabled()) {
            return false;
        }
        if (!testPermission(sender)) {
            return true;
        }
        // Always calls the owning plug-in, whereas Bukkit calls a settable executor and wraps any
        // throw in a CommandException.
        boolean success = owningPlugin.onCommand(sender, this, commandLabel, args);
        if (!success && !usageMessage.isEmpty()) {
            sender.sendMessage(usageMessage.replace("<command>", commandLabel));
        }
        return success;
    }

    @Override
    public Plugin getPlugin() {
        return owningPlugin;
    }
}
