/*
 * Empties the armor slots and the inventory of either the command sender or a named online player.
 * The target is resolved first, and each failure path sends a red message and returns early. The
 * shared clearing and confirmation code then runs on the resolved Bukkit Player.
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
 * The Class CoreClearInventoryCommand.
 */
public class CoreClearInventoryCommand extends RubixCommand {

    /**
     * Instantiates a new core clear inventory command.
     */
    public CoreClearInventoryCommand() {
        super("ci");
        setUsage("/ci", "[player]",
                Messages.get("core.command.ci.usage"),
                Messages.get("engine.command.prefix"));
        setPermission("rubix.core.command.ci");
        setDescription(Messages.get("core.command.ci.usage"));
    }

    @Override
    protected boolean onCheck(CommandSource source, int number) {
        // Accepts zero or one argument; two or more are refused.
        return number < 2;
    }

    @Override
    public boolean onExecute(CommandSource source, CommandArguments args) {
        Player player;

        // With no argument the sender targets themselves; getPlayer is null when the sender has no
        // player behind it, and that case gets the permission-denied message.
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
            // A named target must be online; otherwise getPlayer returns null and the offline
            // message quotes the typed name.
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

        // Armor is emptied in its own call before clear(), so both the worn pieces and the regular
        // contents end up empty.
        player.getInventory().setArmorContents(null);
        player.getInventory().clear();

        // Uses the resolved player's own name, which is needed in the no-argument case, where
        // nothing was typed.
        source.build().add(ChatColor.GREEN)
                .add("[Rubix] ")
                .add(Messages.get("core.command.ci.success", player.getName()))
                .send();

        return true;
    }
}
