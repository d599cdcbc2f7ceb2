/*
 * Handles /world create with one to three arguments. It maps the optional environment word to
 * World.Environment and parses an optional seed, then passes the name to WorldModule.createWorld
 * and reports the returned status in chat.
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

public class WorldCreateCommand extends RubixCommand {

	private WorldModule instance;

	public WorldCreateCommand(WorldModule instance) {
		super("create");
		setUsage("/world create", "<world> [environment] [seed]",
				Messages.get("world.command.create.usage"),
				Messages.get("engine.command.prefix"));
		setPermission("rubix.world.command.create");
		setDescription(Messages.get("world.command.create.usage"));
		this.instance = instance;
	}

	@Override
	protected boolean onCheck(CommandSource source, int number) {
		return number > 0 && number < 4;
	}

	@Override
	public boolean onExecute(CommandSource source, CommandArguments args) {
		World.Environment env = null;
		// Any word other than "end" or "nether", such as "overworld", gives NORMAL. With a single
		// argument, env stays null and createWorld builds a creator with no environment set.
		if (args.length() > 1) {
			switch (args.getSecond()) {
				case "end":
					env = World.Environment.THE_END;
					break;
				case "nether":
					env = World.Environment.NETHER;
					break;
				default:
					env = World.Environment.NORMAL;
					break;
			}
		}
		Long seed = null;
		if (args.length() > 2) {
			// A seed that is not a valid long, such as "abc" or "12.5", is silently dropped, and
			// the world is created without a seed.
			try {
				seed = Long.parseLong(args.getThird());
			} catch (NumberFormatException ignored) {
			}
		}
		WorldStatus result = instance.createWorld(args.getFirst(), env, seed);
		switch (result) {
			case ALREADY_EXIST:
				source.build().add(ChatColor.RED).add("[Rubix] ")
						.add(Messages.get("world.command.create.error", args.getFirst()))
						.send();
				break;
			// The server could not create the world.
			case NOT_LOAD:
				source.build().add(ChatColor.RED).add("[Rubix] ")
						.add(Messages.get("world.command.load.error.notload", args.getFirst()))
						.send();
				break;
			// Every other status is reported as success.
			default:
				source.build().add(ChatColor.GREEN).add("[Rubix] ")
						.add(Messages.get("world.command.create.success", args.getFirst()))
						.send();
				break;
		}
		return true;
	}

}
