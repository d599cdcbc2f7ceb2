/*
 * Kills every online player by setting their health to zero, skipping the sender when the sender
 * is a player, and then confirms. The choice between the two anonymous RubixPlayerProcedure
 * callbacks is made once, before iterating, rather than by checking the sender inside a single
 * callback.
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
 * The Class CoreKillAllCommand.
 */
public class CoreKillAllCommand extends RubixCommand {

    /**
     * Instantiates a new core kill all command.
     */
    public CoreKillAllCommand() {
        super("killall");
        setUsage("/killall", "", Messages.get("core.command.killall.usage"),
                Messages.get("engine.command.prefix"));

        setPermission("rubix.core.command.killall");
        setDescription(Messages.get("core.command.killall.usage"));
    }

    @Override
    protected boolean onCheck(CommandSource source, int number) {
        // Takes no arguments at all.
        return number == 0;
    }

    @Override
    public boolean onExecute(CommandSource source, CommandArguments args) {
        // Declared final so the anonymous procedure below can capture it.
        final Player pl = source.getPlayer();

        // With no player behind the source, nobody is exempt.
        if (pl == null) {
            RubixServer.forEachOnlinePlayer(new RubixPlayerProcedure() {
                @Override
                public boolean execute(RubixPlayer player) {
                    player.getPlayer().setHealth(0.0);
                    return true;
                }
            });
        } else {
            RubixServer.forEachOnlinePlayer(new RubixPlayerProcedure() {
                @Override
                public boolean execute(RubixPlayer player) {
                    // Each online player is compared with the sender using equals; the sender
                    // survives and can read the confirmation.
                    if (!player.getPlayer().equals(pl)) {
                        player.getPlayer().setHealth(0.0);
                    }
                    return true;
                }
            });
        }

        // Sent once, after the whole pass, with no count of the players killed.
        source.build().add(ChatColor.GREEN)
                .add("[Rubix] ")
                .add(Messages.get("core.command.killall.success"))
                .send();

        return true;
    }

}
