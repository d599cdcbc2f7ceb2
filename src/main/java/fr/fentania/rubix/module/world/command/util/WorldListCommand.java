/*
 * Sends one chat line listing the names of the worlds that Bukkit reports, separated by commas. It
 * takes no arguments.
 */
package fr.fentania.rubix.module.world.command.util;

import fr.fentania.rubix.api.command.CommandArguments;
import fr.fentania.rubix.api.command.CommandSource;
import fr.fentania.rubix.engine.i18n.Messages;
import fr.fentania.rubix.engine.system.RubixCommand;

import java.util.Iterator;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.World;

public class WorldListCommand extends RubixCommand {

    /**
     * Command Constructor
     */
    public WorldListCommand() {
        super("list");
        setUsage(
                "/world list",
                "",
                Messages.get("world.command.list.usage"),
                Messages.get("engine.command.prefix")
        );
        setPermission("rubix.world.command.list");
        setDescription(Messages.get("world.command.list.usage"));
    }

    @Override
    protected boolean onCheck(CommandSource source, int number) {
        // Any argument makes the check fail.
        return number == 0;
    }

    @Override
    public boolean onExecute(final CommandSource source, final CommandArguments args) {
        List<World> worlds = Bukkit.getWorlds();

        // Send feedback
        source.build().add(ChatColor.GREEN).add("[Rubix] ")
                .add(Messages.get("world.command.list.success")).add(": ");
        Iterator<World> it = worlds.iterator();
        // The first name goes in without a separator, and ", " comes before each later one, so
        // world, world_nether and world_the_end read "world, world_nether, world_the_end".
        source.add(it.next().getName());
        while (it.hasNext()) {
            source.add(", ").add(it.next().getName());
        }
        source.send();
        return true;
    }
}
