/*
 * Handles /world delete with exactly one argument and reports the status returned by
 * WorldModule.deleteWorld. NOT_DELETE covers both a name resolving outside the world folder and a
 * failed file deletion. LOAD means the world must be unloaded first.
 */
package fr.fentania.rubix.module.world.command.manage;

import fr.fentania.rubix.api.command.CommandArguments;
import fr.fentania.rubix.api.command.CommandSource;
import fr.fentania.rubix.engine.i18n.Messages;
import fr.fentania.rubix.engine.system.RubixCommand;
import fr.fentania.rubix.module.world.WorldModule;
import fr.fentania.rubix.module.world.util.WorldStatus;

import org.bukkit.ChatColor;

public class WorldDeleteCommand extends RubixCommand {

	private WorldModule instance;

	public WorldDeleteCommand(WorldModule instance) {
		super("delete");
		setUsage("/world delete", "<world>",
				Messages.get("world.command.delete.usage"),
				Messages.get("engine.command.prefix"));
		setPermission("rubix.world.command.delete");
		setDescription(Messages.get("world.command.delete.usage"));
		this.instance = instance;
	}

	@Override
	protected boolean onCheck(CommandSource source, int number) {
		return number == 1;
	}

	@Override
	public boolean onExecute(CommandSource source, CommandArguments args) {
		WorldStatus result = instance.deleteWorld(args.getFirst());
		switch (result) {
			case NOT_DELETE:
				source.build().add(ChatColor.RED).add("[Rubix] ")
						.add(Messages.get("world.command.delete.error.notdelete", args.getFirst()))
						.send();
				break;
			case LOAD:
				source.build().add(ChatColor.RED).add("[Rubix] ")
						.add(Messages.get("world.command.delete.error.load", args.getFirst()))
						.send();
				break;
			// DELETE lands here, including when neither a record nor a folder existed for that
			// name.
			default:
				source.build().add(ChatColor.GREEN).add("[Rubix] ")
						.add(Messages.get("world.command.delete.success", args.getFirst()))
						.send();
				break;
		}
		return true;
	}

}
