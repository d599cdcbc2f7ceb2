package fr.fentania.rubix;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.java.JavaPlugin;

/** A second plug-in for the plugin module's tests: its /hello command answers "Hello!". */
public class HelloPlugin extends JavaPlugin {

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        sender.sendMessage("Hello!");
        return true;
    }
}
