/*
 * Pulls the player named by the single argument to the sender's position and confirms with that
 * player's name.
 */
package fr.fentania.rubix.module.core.command;

import fr.fentania.rubix.api.command.CommandArguments;
import fr.fentania.rubix.api.command.CommandSource;
import fr.fentania.rubix.engine.entity.RubixPlayer;
import fr.fentania.rubix.engine.i18n.Messages;
import fr.fentania.rubix.engine.system.RubixCommand;
import fr.fentania.rubix.engine.system.RubixServer;

import org.bukkit.ChatColor;

public class CoreTphereCommand extends RubixCommand {

    /**
     * CoreTphereCommand Constructor
     */
    public CoreTphereCommand() {
        super("tphere");
        setUsage("/tphere", "<player>", Messages.get("core.command.tphere.usage"), Messages.get("engine.command.prefix"));
        setPermission("rubix.core.command.tphere");
        setDescription(Messages.get("core.command.tphere.usage"));
    }

    @Override
    protected boolean onCheck(CommandSource source, int number) {
        // Exactly one name and a player sender are required; onExecute uses source.getPlayer() as
        // the destination without a null check.
        return number == 1 && source.isPlayer();
    }

    @Override
    public boolean onExecute(CommandSource source, CommandArguments args) {
        RubixPlayer player = RubixServer.getPlayer(args.getFirst());
        if(player == null) {
            source.build().add(ChatColor.RED).add("[Rubix] ").add(Messages.get("engine.player.offline", args.getFirst())).send();
            return true;
        }
        // The named player is moved to the sender, the reverse direction of the one-argument tp
        // command.
        player.getPlayer().teleport(source.getPlayer());
        // Unlike tp, the message uses the resolved player's name rather than the text typed.
        source.build().add(ChatColor.GREEN).add("[Rubix] ").add(Messages.get("core.command.tphere.success", player.getPlayer().getName())).send();
        return true;
    }
}
