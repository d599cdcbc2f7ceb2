/*
 * Handles /world unload with exactly one argument and reports the status returned by
 * WorldModule.unloadWorld. NOT_LOAD covers both an unknown name and a world that is already
 * unloaded, and NOT_EMPTY is returned when the record reports it is not empty.
 */
package fr.fentania.rubix.module.world.command.manage;

import fr.fentania.rubix.api.command.CommandArguments;
import fr.fentania.rubix.api.command.CommandSource;
import fr.fentania.rubix.engine.i18n.Messages;
import fr.fentania.rubix.engine.system.RubixCommand;
import fr.fentania.rubix.module.world.WorldModule;
import fr.fentania.rubix.module.world.util.WorldStatus;

import org.bukkit.ChatColor;

public class WorldUnloadCommand extends RubixCommand {

	private WorldModule instance;

	public WorldUnloadCommand(WorldModule instance) {
		super("unload");
		setUsage("/world unload", "<world>",
				Messages.get("world.command.unload.usage"),
				Messages.get("engine.command.prefix"));
		setPermission("rubix.world.command.unload");
		setDescription(Messages.get("world.command.unload.usage"));
		this.instance = instance;
	}

	@Override
	protected boolean onCheck(CommandSource source, int number) {
		return number == 1;
	}

	@Override
	public boolean onExecute(CommandSource source, CommandArguments args) {
		WorldStatus result = instance.unloadWorld(args.getFirst());
		switch (result) {
			case NOT_LOAD:
				source.build().add(ChatColor.RED).add("[Rubix] ")
						.add(Messages.get("world.command.unload.error.notload", args.getFirst()))
						.send();
				break;
			case NOT_EMPTY:
				source.build().add(ChatColor.RED).add("[Rubix] ")
						.add(Messages.get("world.command.unload.error.notempty", args.getFirst()))
						.send();
				break;
			// Refused by the server, as the main world is.
			case NOT_UNLOAD:
				source.build().add(ChatColor.RED).add("[Rubix] ")
						.add(Messages.get("world.command.unload.error.notunload", args.getFirst()))
						.send();
				break;
			// UNLOAD lands here: the world was unloaded and its record kept for a later load.
			default:
				source.build().add(ChatColor.GREEN).add("[Rubix] ")
						.add(Messages.get("world.command.unload.success", args.getFirst()))
						.send();
				break;
		}
		return true;
	}

}
