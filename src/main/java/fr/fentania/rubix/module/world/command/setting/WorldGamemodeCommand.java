/*
 * Sets the game mode stored on a RubixWorld that the WorldModule resolves, then confirms it to the
 * sender. The first argument names the game mode, and an optional second argument names the world;
 * without it the player's current world is used. The world is resolved before the mode is parsed,
 * so an unknown world is reported even when the mode is also invalid.
 */
package fr.fentania.rubix.module.world.command.setting;

import fr.fentania.rubix.api.command.CommandArguments;
import fr.fentania.rubix.api.command.CommandSource;
import fr.fentania.rubix.engine.i18n.Messages;
import fr.fentania.rubix.engine.system.RubixCommand;
import fr.fentania.rubix.engine.system.RubixWorld;
import fr.fentania.rubix.module.world.WorldModule;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;

public class WorldGamemodeCommand extends RubixCommand {

    /**
     * Module that turns a Bukkit world or a world name into its RubixWorld; it is set once in the
     * constructor.
     */
    private WorldModule instance;

    /**
     * Command Constructor
     *
     * @param instance WorldModule Instance
     */
    public WorldGamemodeCommand(WorldModule instance) {
        super("gamemode");
        setUsage(
                "/world gamemode",
                "<gamemode> [world]",
                Messages.get("world.command.gamemode.usage"),
                Messages.get("engine.command.prefix")
        );
        setPermission("rubix.world.command.gamemode");
        setDescription(Messages.get("world.command.gamemode.usage"));
        this.instance = instance;
    }

    @Override
    protected boolean onCheck(CommandSource source, int number) {
        // The game mode argument is required, and at most one world name may follow it.
        return number == 1 || number == 2;
    }

    @Override
    public boolean onExecute(final CommandSource source, final CommandArguments args) {
        RubixWorld world;

        // With only the mode given, the world comes from the player, so a sender without a player
        // is refused with the deny message.
        if (args.length() == 1) {
            Player player = source.getPlayer();
            if (player == null) {
                source.build().add(ChatColor.RED).add("[Rubix] ").add(Messages.get("engine.permission.deny")).send();
                return true;
            }
            world = instance.getWorld(player.getWorld());
        } else {
            world = instance.getWorld(args.getSecond());
            if (world == null) {
                source.build().add(ChatColor.RED).add("[Rubix] ")
                        .add(Messages.get("engine.world.notexist", args.getSecond())).send();
                return true;
            }
        }

        // Get specified gamemode
        GameMode mode;
        try {
            // Case is ignored, so "creative" becomes CREATIVE; an unknown name makes valueOf
            // throw, and false is returned with no message sent and nothing changed.
            mode = GameMode.valueOf(args.getFirst().toUpperCase());
        } catch (IllegalArgumentException ignored) {
            return false;
        }

        // Apply gamemode
        world.setGamemode(mode);

        // Send feedback
        source.build().add(ChatColor.GREEN).add("[Rubix] ")
                .add(Messages.get("world.command.gamemode.success", world.getName())).send();
        return true;
    }

}
