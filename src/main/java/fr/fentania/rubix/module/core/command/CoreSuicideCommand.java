/*
 * Lets a player kill themselves by setting their own health to zero and confirming in chat; it
 * takes no arguments.
 */
package fr.fentania.rubix.module.core.command;

import fr.fentania.rubix.api.command.CommandArguments;
import fr.fentania.rubix.api.command.CommandSource;
import fr.fentania.rubix.engine.i18n.Messages;
import fr.fentania.rubix.engine.system.RubixCommand;

import org.bukkit.ChatColor;

public class CoreSuicideCommand extends RubixCommand {

    /**
     * CoreSuicideCommand Constructor
     */
    public CoreSuicideCommand() {
        super("suicide");
        setUsage("/suicide", "", Messages.get("core.command.suicide.usage"), Messages.get("engine.command.prefix"));
        setPermission("rubix.core.command.suicide");
        setDescription(Messages.get("core.command.suicide.usage"));
    }

    @Override
    protected boolean onCheck(CommandSource source, int number) {
        // Only a player sender with no arguments passes, and onExecute relies on this because it
        // calls source.getPlayer() without a null check.
        return number == 0 && source.isPlayer();
    }

    @Override
    public boolean onExecute(CommandSource source, CommandArguments args) {
        source.getPlayer().setHealth(0.0);
        source.build().add(ChatColor.GREEN).add("[Rubix] ").add(Messages.get("core.command.suicide.success")).send();
        return true;
    }
}
