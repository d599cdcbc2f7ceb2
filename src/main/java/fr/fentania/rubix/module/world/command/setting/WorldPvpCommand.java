/*
 * Flips the PvP setting of one world and tells the sender whether PvP is now on or off. The target
 * is the world named by the only argument, or else the sender's own world. A sender without a
 * player who names no world gets the permission-denied message, and an unknown world name gets the
 * not-exist message.
 */
package fr.fentania.rubix.module.world.command.setting;

import fr.fentania.rubix.api.command.CommandArguments;
import fr.fentania.rubix.api.command.CommandSource;
import fr.fentania.rubix.engine.i18n.Messages;
import fr.fentania.rubix.engine.system.RubixCommand;

import org.bukkit.ChatColor;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class WorldPvpCommand extends RubixCommand {

    /**
     * Command Constructor
     */
    public WorldPvpCommand() {
        super("pvp");
        setUsage(
                "/world pvp",
                "[world]",
                Messages.get("world.command.pvp.usage"),
                Messages.get("engine.command.prefix")
        );
        setPermission("rubix.world.command.pvp");
        setDescription(Messages.get("world.command.pvp.usage"));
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

            // With no world named and no player to take one from, the deny message is sent and the
            // setting is left as it is.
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
                return false;
            }
        }

        // Toggle world pvp
        world.setPVP(!world.getPVP());

        // Send feedback
        source.build().add(ChatColor.GREEN).add("[Rubix] ");
        // The value is read again after setPVP, so the message reports the new state: PvP on
        // before the call leads to the disable message.
        if (world.getPVP()) {
            source.add(Messages.get("world.command.pvp.success.enable", world.getName())).send();
        } else {
            source.add(Messages.get("world.command.pvp.success.disable", world.getName())).send();
        }

        return true;
    }
}
