/*
 * Disconnects every online player with a shared reason, sparing the sender when the sender is a
 * player. The reason is computed once. One of two anonymous RubixPlayerProcedure callbacks is then
 * handed to RubixServer.forEachOnlinePlayer, depending on who issued the command, and a
 * confirmation is sent afterwards.
 */
package fr.fentania.rubix.module.core.command;

import fr.fentania.rubix.api.command.CommandArguments;
import fr.fentania.rubix.api.command.CommandSource;
import fr.fentania.rubix.engine.entity.RubixPlayer;
import fr.fentania.rubix.engine.i18n.Messages;
import fr.fentania.rubix.engine.system.RubixCommand;
import fr.fentania.rubix.engine.system.RubixServer;
import fr.fentania.rubix.engine.system.procedure.RubixPlayerProcedure;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

/**
 * The Class CoreKickAllCommand.
 */
public class CoreKickAllCommand extends RubixCommand {

    /**
     * Instantiates a new core kick all command.
     */
    public CoreKickAllCommand() {
        super("kickall");
        setUsage("/kickall", "[reason...]",
                Messages.get("core.command.kickall.usage"),
                Messages.get("engine.command.prefix"));

        setPermission("rubix.core.command.kickall");
        setDescription(Messages.get("core.command.kickall.usage"));
    }

    @Override
    public boolean onExecute(CommandSource source, CommandArguments args) {
        // Both locals are final because the anonymous classes below capture them; every argument
        // word becomes part of the reason.
        final String reason = args.getMergeToEnd(0);
        final Player pl = source.getPlayer();

        // With no player behind the source there is nobody to spare, so every online player is
        // kicked.
        if (pl == null) {
            RubixServer.forEachOnlinePlayer(new RubixPlayerProcedure() {
                @Override
                public boolean execute(RubixPlayer player) {
                    player.getPlayer().kickPlayer(reason);
                    return true;
                }
            });
        } else {
            RubixServer.forEachOnlinePlayer(new RubixPlayerProcedure() {
                @Override
                public boolean execute(RubixPlayer player) {
                    Player current = player.getPlayer();
                    // equals compares each player against the sender, so a player who runs
                    // /kickall stays connected and still receives the confirmation below.
                    if (!current.equals(pl)) {
                        current.kickPlayer(reason);
                    }
                    return true;
                }
            });
        }

        // Only the first word of the reason goes into the message, or an empty string when there
        // are no arguments, which avoids calling getFirst on an empty argument list.
        source.build().add(ChatColor.GREEN)
                .add("[Rubix] ")
                .add(Messages.get("core.command.kickall.success", args.length() == 0 ? "" : args.getFirst()))
                .send();

        return true;
    }

}
