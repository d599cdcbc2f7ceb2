/*
 * Restores full health and a full food bar to either the sender or a named online player. Targets
 * are resolved the same way as in the clear-inventory command: no argument means the sender and
 * one argument means an online player. Each failure sends a red message and stops before anything
 * changes.
 */
package fr.fentania.rubix.module.core.command;

import fr.fentania.rubix.api.command.CommandArguments;
import fr.fentania.rubix.api.command.CommandSource;
import fr.fentania.rubix.engine.entity.RubixPlayer;
import fr.fentania.rubix.engine.i18n.Messages;
import fr.fentania.rubix.engine.system.RubixCommand;
import fr.fentania.rubix.engine.system.RubixServer;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

/**
 * The Class CoreHealCommand.
 */
public class CoreHealCommand extends RubixCommand {

    /**
     * Instantiates a new core heal command.
     */
    public CoreHealCommand() {
        super("heal");
        setUsage("/heal", "[player]",
                Messages.get("core.command.heal.usage"),
                Messages.get("engine.command.prefix"));
        setPermission("rubix.core.command.heal");
        setDescription(Messages.get("core.command.heal.usage"));
    }

    @Override
    protected boolean onCheck(CommandSource source, int number) {
        // Accepts zero or one argument; more are refused.
        return number < 2;
    }

    @Override
    public boolean onExecute(CommandSource source, CommandArguments args) {
        Player player;

        // A sender with no player behind it gets the permission-denied message, because there is
        // nobody to heal.
        if (args.length() == 0) {
            player = source.getPlayer();
            if (player == null) {
                source.build().add(ChatColor.RED)
                        .add("[Rubix] ")
                        .add(Messages.get("engine.permission.deny"))
                        .send();
                return true;
            }
        } else {
            // Offline or unknown names come back as null and are reported using the typed name.
            RubixPlayer rubix = RubixServer.getPlayer(args.getFirst());
            if (rubix == null) {
                source.build().add(ChatColor.RED)
                        .add("[Rubix] ")
                        .add(Messages.get("engine.player.offline", args.getFirst()))
                        .send();
                return true;
            }
            player = rubix.getPlayer();
        }

        // In default Minecraft, 20.0 health is ten hearts and 20 is the top of the food scale;
        // saturation and other effects are left as they are.
        player.setHealth(20.0);
        player.setFoodLevel(20);

        // Reports the resolved player's name, which is needed in the no-argument case, where args
        // holds no name.
        source.build().add(ChatColor.GREEN)
                .add("[Rubix] ")
                .add(Messages.get("core.command.heal.success", player.getName()))
                .send();

        return true;
    }
}
