/*
 * Lifts a ban on a player by name, and reports an error if that player is not currently banned.
 * The name is looked up with getOfflinePlayer rather than getPlayer as in the teleport commands.
 */
package fr.fentania.rubix.module.core.command;

import fr.fentania.rubix.api.command.CommandArguments;
import fr.fentania.rubix.api.command.CommandSource;
import fr.fentania.rubix.engine.entity.RubixPlayer;
import fr.fentania.rubix.engine.i18n.Messages;
import fr.fentania.rubix.engine.system.RubixCommand;
import fr.fentania.rubix.engine.system.RubixServer;

import org.bukkit.ChatColor;

public class CoreUnbanCommand extends RubixCommand {

    /**
     * CoreUnbanCommand Constructor
     */
    public CoreUnbanCommand() {
        super("unban");
        setUsage("/unban", "<player>", Messages.get("core.command.unban.usage"), Messages.get("engine.command.prefix"));
        setPermission("rubix.core.command.unban");
        setDescription(Messages.get("core.command.unban.usage"));
    }

    @Override
    protected boolean onCheck(CommandSource source, int number) {
        // No player sender is required, so the console can unban as well.
        return number == 1;
    }

    @Override
    public boolean onExecute(CommandSource source, CommandArguments args) {
        RubixPlayer player = RubixServer.getOfflinePlayer(args.getFirst());
        if(player.isNotBanned()) {
            source.build().add(ChatColor.RED).add("[Rubix] ").add(Messages.get("core.command.unban.error", args.getFirst())).send();
            return true;
        }
        // Only the ban flag is cleared here; both messages echo the name as typed.
        player.setBanned(false);
        source.build().add(ChatColor.GREEN).add("[Rubix] ").add(Messages.get("core.command.unban.success", args.getFirst())).send();
        return true;
    }
}
