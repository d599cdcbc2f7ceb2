/*
 * Shows the name of one world and its animal, monster and PvP settings, as four lines sent one
 * after another. The target is the world named by the only argument, or else the sender's own
 * world. A sender without a player who names no world gets the permission-denied message, and an
 * unknown name gets the not-exist message.
 */
package fr.fentania.rubix.module.world.command.util;

import fr.fentania.rubix.api.command.CommandArguments;
import fr.fentania.rubix.api.command.CommandSource;
import fr.fentania.rubix.engine.i18n.Messages;
import fr.fentania.rubix.engine.system.RubixCommand;

import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class WorldShowCommand extends RubixCommand {

    /**
     * Command Constructor
     */
    public WorldShowCommand() {
        super("show");
        setUsage(
                "/world show",
                "[world]",
                Messages.get("world.command.show.usage"),
                Messages.get("engine.command.prefix")
        );
        setPermission("rubix.world.command.show");
        setDescription(Messages.get("world.command.show.usage"));
    }

    @Override
    protected boolean onCheck(CommandSource source, int number) {
        // The check passes only when number is below 2, which matches the single optional [world]
        // argument in the usage.
        return number < 2;
    }

    @Override
    public boolean onExecute(final CommandSource source, final CommandArguments args) {
        World world;

        if (args.length() == 0) {
            final Player player = source.getPlayer();

            // With no world named and no player to take one from, the deny message is sent and
            // nothing is shown.
            if (player == null) {
                source.build().add(ChatColor.RED).add("[Rubix] ").add(Messages.get("engine.permission.deny")).send();
                return true;
            }
            world = player.getWorld();
        } else {
            world = args.getWorld(0);
            if (world == null) {
                source.build().add(ChatColor.RED).add("[Rubix] ")
                        .add(Messages.get("engine.world.notexist", args.getFirst())).send();
                return true;
            }
        }

        // The header line joins the generic label and the world name with " | "; each following
        // line is sent on its own, with a boolean after its label.
        source.build().add(ChatColor.GREEN).add("[Rubix] ").add(Messages.get("world.command.show.success.generic"))
                .add(" | ").add(world.getName()).send();
        source.add(ChatColor.RED).add(Messages.get("world.command.show.success.animals"))
                .add(": ").add(world.getAllowAnimals()).send();
        source.add(ChatColor.RED).add(Messages.get("world.command.show.success.monsters"))
                .add(": ").add(world.getAllowMonsters()).send();
        // Unlike the other labels, the PvP label is a fixed string and not looked up through
        // Messages.
        source.add(ChatColor.YELLOW).add("Pvp: ").add(world.getPVP()).send();

        return true;
    }
}
