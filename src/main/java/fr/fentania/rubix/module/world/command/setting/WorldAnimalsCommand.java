/*
 * Toggles whether animals may spawn in one world and tells the sender the new state. The target is
 * the world named by the only argument, or else the sender's own world; a sender without a player
 * who names no world gets the permission-denied message instead. The current monster flag is
 * passed back to setSpawnFlags as it is, so only the animal flag changes.
 */
package fr.fentania.rubix.module.world.command.setting;

import fr.fentania.rubix.api.command.CommandArguments;
import fr.fentania.rubix.api.command.CommandSource;
import fr.fentania.rubix.engine.i18n.Messages;
import fr.fentania.rubix.engine.system.RubixCommand;

import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class WorldAnimalsCommand extends RubixCommand {

    /**
     * Command Constructor
     */
    public WorldAnimalsCommand() {
        super("animals");
        setUsage(
                "/world animals",
                "[world]",
                Messages.get("world.command.animals.usage"),
                Messages.get("engine.command.prefix")
        );
        setPermission("rubix.world.command.animals");
        setDescription(Messages.get("world.command.animals.usage"));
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
            Player player = source.getPlayer();

            // A sender without a player has no world to fall back on, so it gets the deny message
            // and true is returned with nothing changed.
            if (player == null) {
                source.build().add(ChatColor.RED).add("[Rubix] ").add(Messages.get("engine.permission.deny")).send();
                return true;
            }
            world = player.getWorld();
        } else {
            world = args.getWorld(0);
            // An unknown name gets the not-exist message built from the raw first argument, and
            // the world is left untouched.
            if (world == null) {
                source.build().add(ChatColor.RED).add("[Rubix] ")
                        .add(Messages.get("engine.world.notexist", args.getFirst())).send();
                return true;
            }
        }

        // Toggle animals status
        world.setSpawnFlags(world.getAllowMonsters(), !world.getAllowAnimals());

        // Send feedback
        source.build().add(ChatColor.GREEN).add("[Rubix] ");
        // The flag is read back after setSpawnFlags, so the message shows the new state: animals
        // allowed before the call leads to the disable message.
        if (world.getAllowAnimals()) {
            source.add(Messages.get("world.command.animals.success.enable", world.getName())).send();
        } else {
            source.add(Messages.get("world.command.animals.success.disable", world.getName())).send();
        }
        return true;
    }

}
