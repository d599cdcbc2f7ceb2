/*
 * Teleports one player to another. The first argument is always the destination player. With a
 * second argument that named player is moved, otherwise the sender is moved. Both names are
 * resolved before any teleport happens, and a missing name stops the command with the offline
 * message.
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

public class CoreTpCommand extends RubixCommand {

    /**
     * CoreTpCommand Constructor
     */
    public CoreTpCommand() {
        super("tp");
        setUsage("/tp", "<player> [player]", Messages.get("core.command.tp.usage"), Messages.get("engine.command.prefix"));
        setPermission("rubix.core.command.tp");
        setDescription(Messages.get("core.command.tp.usage"));
    }

    @Override
    protected boolean onCheck(CommandSource source, int number) {
        return (number == 1 || number == 2) && source.isPlayer();
    }

    @Override
    public boolean onExecute(CommandSource source, CommandArguments args) {
        // For "/tp Alice Bob" the target is Alice and Bob is the one moved to her.
        RubixPlayer target = RubixServer.getPlayer(args.getFirst());
        if(target == null) {
            source.build().add(ChatColor.RED).add("[Rubix] ").add(Messages.get("engine.player.offline", args.getFirst())).send();
            return true;
        }
        Player request;
        if(args.length() == 2) {
            RubixPlayer player = RubixServer.getPlayer(args.getSecond());
            if(player == null) {
                source.build().add(ChatColor.RED).add("[Rubix] ").add(Messages.get("engine.player.offline", args.getSecond())).send();
                return true;
            }
            request = player.getPlayer();
        } else {
            request = source.getPlayer();
            if(request == null) {
                source.build().add(ChatColor.RED).add("[Rubix] ").add(Messages.get("engine.permission.deny")).send();
                return true;
            }
        }
        // Teleporting to the target entity moves the player to that entity's current location.
        request.teleport(target.getPlayer());
        // The success message repeats the destination name as typed, not the resolved player name.
        source.build().add(ChatColor.GREEN).add("[Rubix] ").add(Messages.get("core.command.tp.success", args.getFirst())).send();
        return true;
    }
}
