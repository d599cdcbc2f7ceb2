/*
 * Kills one named online player by setting their health to zero, and then confirms to the sender.
 */
package fr.fentania.rubix.module.core.command;

import fr.fentania.rubix.api.command.CommandArguments;
import fr.fentania.rubix.api.command.CommandSource;
import fr.fentania.rubix.engine.entity.RubixPlayer;
import fr.fentania.rubix.engine.i18n.Messages;
import fr.fentania.rubix.engine.system.RubixCommand;
import fr.fentania.rubix.engine.system.RubixServer;

import org.bukkit.ChatColor;

/**
 * The Class CoreKillCommand.
 */
public class CoreKillCommand extends RubixCommand {

    /**
     * Instantiates a new core kill command.
     */
    public CoreKillCommand() {
        super("kill");
        setUsage("/kill", "<player>", Messages.get("core.command.kill.usage"),
                Messages.get("engine.command.prefix"));
        setPermission("rubix.core.command.kill");
        setDescription(Messages.get("core.command.kill.usage"));
    }

    @Override
    protected boolean onCheck(CommandSource source, int number) {
        // Exactly one argument, the target name, is required; extra words are refused rather than
        // ignored.
        return number == 1;
    }

    @Override
    public boolean onExecute(CommandSource source, CommandArguments args) {
        // getPlayer only finds connected players; a null result is reported using the typed name,
        // and nothing else happens.
        RubixPlayer player = RubixServer.getPlayer(args.getFirst());

        if (player == null) {
            source.build().add(ChatColor.RED)
                    .add("[Rubix] ")
                    .add(Messages.get("engine.player.offline", args.getFirst()))
                    .send();
            return true;
        }

        // Setting health to 0.0 kills the player; nothing stops the sender from naming themselves.
        player.getPlayer().setHealth(0.0);

        // The confirmation echoes the name as typed.
        source.build().add(ChatColor.GREEN)
                .add("[Rubix] ")
                .add(Messages.get("core.command.kill.success", args.getFirst()))
                .send();

        return true;
    }
}
