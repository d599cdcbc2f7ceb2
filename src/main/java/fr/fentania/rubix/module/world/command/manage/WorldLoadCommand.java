/*
 * Handles /world load with exactly two arguments, a world name and an environment word. It maps
 * the word to World.Environment, calls WorldModule.loadWorld and reports the returned status.
 */
package fr.fentania.rubix.module.world.command.manage;

import fr.fentania.rubix.api.command.CommandArguments;
import fr.fentania.rubix.api.command.CommandSource;
import fr.fentania.rubix.engine.i18n.Messages;
import fr.fentania.rubix.engine.system.RubixCommand;
import fr.fentania.rubix.module.world.WorldModule;
import fr.fentania.rubix.module.world.util.WorldStatus;

import org.bukkit.ChatColor;
import org.bukkit.World;

public class WorldLoadCommand extends RubixCommand {

	private WorldModule instance;

	public WorldLoadCommand(WorldModule instance) {
		super("load");
		setUsage("/world load", "<world> <environment>",
				Messages.get("world.command.load.usage"),
				Messages.get("engine.command.prefix"));
		setPermission("rubix.world.command.load");
		setDescription(Messages.get("world.command.load.usage"));
		this.instance = instance;
	}

	@Override
	protected boolean onCheck(CommandSource source, int number) {
		return number == 2;
	}

	@Override
	public boolean onExecute(CommandSource source, CommandArguments args) {
		World.Environment env;
		switch (args.getSecond()) {
			case "end":
				env = World.Environment.THE_END;
				break;
			case "nether":
				env = World.Environment.NETHER;
				break;
			// Unknown words, such as "overworld", give NORMAL. For a world that already has an
			// unloaded record, loadWorld ignores this value and uses the stored environment.
			default:
				env = World.Environment.NORMAL;
				break;
		}
		WorldStatus result = instance.loadWorld(args.getFirst(), env);
		switch (result) {
			case ALREADY_LOAD:
				source.build().add(ChatColor.RED).add("[Rubix] ")
						.add(Messages.get("world.command.load.error.alreadyload", args.getFirst()))
						.send();
				break;
			case NOT_EXIST:
				source.build().add(ChatColor.RED).add("[Rubix] ")
						.add(Messages.get("world.command.load.error.notexist", args.getFirst()))
						.send();
				break;
			case NOT_LOAD:
				source.build().add(ChatColor.RED).add("[Rubix] ")
						.add(Messages.get("world.command.load.error.notload", args.getFirst()))
						.send();
				break;
			// Every other status reaches the success message.
			default:
				source.build().add(ChatColor.GREEN).add("[Rubix] ")
						.add(Messages.get("world.command.load.success", args.getFirst()))
						.send();
				break;
		}
		return true;
	}

}
