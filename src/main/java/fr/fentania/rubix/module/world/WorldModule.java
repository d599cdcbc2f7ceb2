/*
 * Keeps a case-insensitive map from world name to RubixWorld records, which may hold a loaded
 * Bukkit world or only stored settings, and loads, creates, unloads and deletes worlds through the
 * Bukkit server and the world directory. The command classes call the public methods and turn each
 * returned WorldStatus into a chat message. setupEnable and setupDisable call the same three
 * helpers. Each helper builds its part when its field is null and tears it down otherwise, so
 * enable runs events, worlds, then commands, and disable runs them in reverse. setupWorld reads a
 * gzip-compressed protobuf store at enable and writes every record back at disable.
 */
package fr.fentania.rubix.module.world;

import fr.fentania.rubix.api.command.CommandDispatcher;
import fr.fentania.rubix.api.event.EventBus;
import fr.fentania.rubix.engine.Rubix;
import fr.fentania.rubix.engine.i18n.Messages;
import fr.fentania.rubix.engine.io.protobuf.RubixWorldBuf;
import fr.fentania.rubix.engine.system.RubixModule;
import fr.fentania.rubix.engine.system.RubixWorld;
import fr.fentania.rubix.module.world.command.manage.WorldCreateCommand;
import fr.fentania.rubix.module.world.command.manage.WorldDeleteCommand;
import fr.fentania.rubix.module.world.command.manage.WorldLoadCommand;
import fr.fentania.rubix.module.world.command.manage.WorldUnloadCommand;
import fr.fentania.rubix.module.world.command.setting.WorldAnimalsCommand;
import fr.fentania.rubix.module.world.command.setting.WorldGamemodeCommand;
import fr.fentania.rubix.module.world.command.setting.WorldMonstersCommand;
import fr.fentania.rubix.module.world.command.setting.WorldPvpCommand;
import fr.fentania.rubix.module.world.command.setting.WorldSetSpawnCommand;
import fr.fentania.rubix.module.world.command.util.WorldListCommand;
import fr.fentania.rubix.module.world.command.util.WorldShowCommand;
import fr.fentania.rubix.module.world.command.util.WorldSpawnCommand;
import fr.fentania.rubix.module.world.config.WorldConfig;
import fr.fentania.rubix.module.world.event.PlayerChangeWorldHandler;
import fr.fentania.rubix.module.world.event.PlayerJoinHandler;
import fr.fentania.rubix.module.world.event.PlayerRespawnHandler;
import fr.fentania.rubix.module.world.util.WorldStatus;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import net.minecraft.util.org.apache.commons.io.FileUtils;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.event.player.PlayerChangedWorldEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerRespawnEvent;

/**
 * Basic world module
 * <p>
 * This is an core feature for world control
 */
public class WorldModule extends RubixModule {

    /**
     * Null before the first setupWorld call; setupWorld uses that null to choose reading the store
     * over writing it.
     */
    private Map<String, RubixWorld> worlds;
    /**
     * Null while the module's commands are unregistered; setupCommand toggles on it.
     */
    private CommandDispatcher dispatcher = null;
    private WorldConfig config;
    /**
     * Null while no handlers are registered; setupEvent toggles on it.
     */
    private EventBus event = null;
    /**
     * true when the store could not be read at enable: it is then left as it is at disable.
     */
    private boolean unreadable = false;

    /**
     * Called by setupWorld for each stored record. A world Bukkit already has takes priority over
     * the record. Otherwise the world is created only if the record's load flag is set and its
     * folder exists. Without the load flag, only the settings are kept. A stored environment name
     * that is not a World.Environment constant makes valueOf throw IllegalArgumentException.
     */
    public void initWorld(String worldName, RubixWorldBuf.RubixWorldStore data) {
        World world = Bukkit.getWorld(worldName);
        // Check if the world is already load
        if (world != null) {
            worlds.put(worldName, new RubixWorld(world, data));
        } else if (data.hasLoad() && data.getLoad()) {
            // Check if world is save to load
            Path path = Rubix.getWorldDirectory().resolve(worldName);
            // The record is dropped here, so it is missing from the store written at disable.
            if (Files.notExists(path) || !Files.isDirectory(path)) {
                logger.add("World \"").add(worldName).add("\" doesn't exist...").severe();
            } else {
                WorldCreator creator = new WorldCreator(worldName);
                if (data.hasEnv()) {
                    creator.environment(World.Environment.valueOf(data.getEnv()));
                }
                world = Bukkit.getServer().createWorld(creator);
                if (world == null) {
                    logger.add("World \"").add(worldName).add("\" can't be load...").severe();
                } else {
                    worlds.put(worldName, new RubixWorld(world, data));
                }
            }
        } else {
            // World is save but not load
            worlds.put(worldName, new RubixWorld(data));
        }
    }

    /**
     * Returns NOT_EXIST unless the folder exists. With no record, the world is created with the
     * given environment. For an unloaded record, the stored environment is used and env is
     * ignored: a record stored as NETHER loads as nether even when env is THE_END.
     */
    public WorldStatus loadWorld(String worldName, World.Environment env) {
        Path path = Rubix.getWorldDirectory().resolve(worldName);
        // Check is the world is save
        if (!Files.notExists(path) && Files.isDirectory(path)) {
            RubixWorld world = worlds.get(worldName);
            // Check if memory is save (define in persistence)
            if (world == null) {
                World bukkit = Bukkit.getServer().createWorld(new WorldCreator(worldName).environment(env));
                if (bukkit == null) {
                    return WorldStatus.NOT_LOAD;
                } else {
                    worlds.put(worldName, new RubixWorld(bukkit));
                }
            } else if (world.isLoad()) {
                return WorldStatus.ALREADY_LOAD;
            } else {
                WorldCreator creator = new WorldCreator(worldName);
                creator.environment(world.getEnvironment());
                World bukkit = Bukkit.getServer().createWorld(creator);
                if (bukkit == null) {
                    return WorldStatus.NOT_LOAD;
                } else {
                    world.setWorld(bukkit);
                }
            }
            return WorldStatus.LOAD;
        }
        return WorldStatus.NOT_EXIST;
    }

    /**
     * The existence test covers only a directory, so a plain file at that path passes it. The seed
     * is applied only when an environment is also given; with env null, a seed of 5 is ignored.
     */
    public WorldStatus createWorld(String worldName, World.Environment env, Long seed) {
        Path path = Rubix.getWorldDirectory().resolve(worldName);
        // Check if world exist
        if (Files.exists(path) && Files.isDirectory(path)) {
            return WorldStatus.ALREADY_EXIST;
        } else {
            Server server = Bukkit.getServer();
            World world;
            if (env != null && seed != null) {
                world = server.createWorld(new WorldCreator(worldName).environment(env).seed(seed));
            } else if (env != null) {
                world = server.createWorld(new WorldCreator(worldName).environment(env));
            } else {
                world = server.createWorld(new WorldCreator(worldName));
            }
            if (world == null) {
                return WorldStatus.NOT_LOAD;
            }
            // The record is added only after the server has returned a world, so a failed create
            // leaves the map unchanged.
            this.worlds.put(worldName, new RubixWorld(world));
            return WorldStatus.LOAD;
        }
    }

    /**
     * A world that is unknown or already unloaded both give NOT_LOAD; one the server refuses to
     * unload (the main world) gives NOT_UNLOAD.
     */
    public WorldStatus unloadWorld(String worldName) {
        RubixWorld world = worlds.get(worldName);
        if (world == null || world.isNotLoad()) {
            return WorldStatus.NOT_LOAD;
        } else if (world.isNotEmpty()) {
            return WorldStatus.NOT_EMPTY;
        } else {
            // The true argument asks Bukkit to save the world while unloading it.
            if (!Bukkit.getServer().unloadWorld(worldName, true)) {
                return WorldStatus.NOT_UNLOAD;
            }
            // The record stays in the map without its world, so its settings are still saved and a
            // later loadWorld reuses its environment.
            world.setWorld(null);
            return WorldStatus.UNLOAD;
        }
    }

    /**
     * The path check comes first: a name of ".." normalizes outside the world folder, and "."
     * normalizes to the folder itself; both give NOT_DELETE. A loaded world is refused with LOAD.
     * A name with no record and no folder still gives DELETE.
     */
    public WorldStatus deleteWorld(String worldName) {
        Path path = Rubix.getWorldDirectory().resolve(worldName);
        if (!isInWorldDirectory(path)) {
            return WorldStatus.NOT_DELETE;
        }
        RubixWorld world = worlds.get(worldName);
        if (world == null) {
            if (Files.exists(path) && Files.isDirectory(path)) {
                try {
                    FileUtils.deleteDirectory(path.toFile());
                } catch (IOException e) {
                    return WorldStatus.NOT_DELETE;
                }
            }
            return WorldStatus.DELETE;
        } else if (world.isLoad()) {
            return WorldStatus.LOAD;
        } else {
            if (Files.exists(path) && Files.isDirectory(path)) {
                try {
                    FileUtils.deleteDirectory(path.toFile());
                } catch (IOException e) {
                    return WorldStatus.NOT_DELETE;
                }
            }
            // The record is removed only after its files are gone, so a failed delete keeps it in
            // the store.
            this.worlds.remove(worldName);
            return WorldStatus.DELETE;
        }
    }

    /**
     * Both paths are made absolute and normalized, so ".." segments are resolved before the prefix
     * test. Path.startsWith compares whole name elements, so a sibling folder "worlds2" is not
     * inside "worlds".
     */
    private static boolean isInWorldDirectory(Path path) {
        Path base = Rubix.getWorldDirectory().toAbsolutePath().normalize();
        Path target = path.toAbsolutePath().normalize();
        return target.startsWith(base) && !target.equals(base);
    }

    public RubixWorld getWorld(String worldName) {
        return worlds.get(worldName);
    }

    /**
     * The lookup goes by name, so it finds the record regardless of the name's letter case.
     */
    public RubixWorld getWorld(World world) {
        return worlds.get(world.getName());
    }

    @Override
    public void setupEnable() {
        logger.add("World | Module is enable...").info();
        this.config = new WorldConfig(Rubix.getConfigDirectory());
        setupEvent();
        setupWorld();
        setupCommand();
    }

    @Override
    public void setupDisable() {
        setupCommand();
        setupWorld();
        setupEvent();
        this.config.unload();
        this.config = null;
        logger.add("World | Module is disable...").info();
    }

    /**
     * The respawn handler is registered only if the config enabled it when the module started.
     */
    private void setupEvent() {
        if (event == null) {
            event = new EventBus(Rubix.getInstance());
            if (config.isRespawn()) {
                event.register("PlayerRespawnHandler", PlayerRespawnEvent.class, new PlayerRespawnHandler(config));
                logger.add("World | Now handle respawn in world...").info();
            }
            event.register("PlayerJoinHandler", PlayerJoinEvent.class, new PlayerJoinHandler(this));
            logger.add("World | Now handle join in world...").info();
            event.register("PlayerChangeWorldHandler", PlayerChangedWorldEvent.class, new PlayerChangeWorldHandler(this));
            logger.add("World | Now handle player teleportation in another world...").info();
        } else {
            event.clear();
            event = null;
        }
    }

    /**
     * On the read path, a missing store gives a record to each world Bukkit has loaded. Otherwise
     * stored records are applied first, and loaded worlds absent from the store are added after
     * them. The write path saves every record, including unloaded ones.
     */
    private void setupWorld() {
        Path path = Rubix.getStoreDirectory().resolve("worlds.rubix");
        if (this.worlds == null) {
            this.worlds = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
            List<World> worlds = Bukkit.getWorlds();
            if (!Files.exists(path) || !Files.isRegularFile(path)) {
                for (World world : worlds) {
                    if (this.worlds.get(world.getName()) == null) {
                        this.worlds.put(world.getName(), new RubixWorld(world));
                    }
                }
            } else {
                RubixWorldBuf.CompressedRubixWorld store;
                try (GZIPInputStream stream = new GZIPInputStream(Files.newInputStream(path))) {
                    store = RubixWorldBuf.CompressedRubixWorld.parseFrom(stream);
                } catch (IOException ex) {
                    Rubix.getLogs().add("World | Persistence can't be read properly...").severe();
                    ex.printStackTrace();
                    // On a read failure only Bukkit's worlds are added, and the store is not
                    // written over at disable.
                    unreadable = true;
                    // The default instance has an empty world list, so the loop below adds nothing
                    // and only Bukkit's worlds are kept.
                    store = RubixWorldBuf.CompressedRubixWorld.getDefaultInstance();
                }
                // Init world
                List<RubixWorldBuf.RubixWorldStore> datas = store.getWorldList();
                for (RubixWorldBuf.RubixWorldStore data : datas) {
                    initWorld(data.getName(), data);
                }
                // If server don't have store the world it's add in plugin load
                for (World world : worlds) {
                    if (this.worlds.get(world.getName()) == null) {
                        this.worlds.put(world.getName(), new RubixWorld(world));
                    }
                }
            }
        } else if (!unreadable) {
            // Reached only at disable, and only when the store was read without error, so a store
            // that failed to parse is not replaced by a partial one.
            RubixWorldBuf.CompressedRubixWorld.Builder store = RubixWorldBuf.CompressedRubixWorld.newBuilder();

            for (Map.Entry<String, RubixWorld> world : this.worlds.entrySet()) {
                store.addWorld(world.getValue().toRubix());
            }

            // The store folder may not exist yet when no player record was ever written. Closing
            // the GZIP stream writes the trailer. Without the try-with-resources the file would be
            // truncated.
            try {
                Files.createDirectories(path.getParent());
            } catch (IOException ex) {
                Rubix.getLogs().add("World | Persistence directory can't be create...").severe();
                ex.printStackTrace();
                // Returning here leaves any existing store file untouched.
                return;
            }
            try (GZIPOutputStream stream = new GZIPOutputStream(Files.newOutputStream(path))) {
                store.build().writeTo(stream);
            } catch (IOException ex) {
                Rubix.getLogs().add("World | Persistence can't be write properly...").severe();
                ex.printStackTrace();
            }
        }
    }

    /**
     * Registers spawn and setspawn as short top-level commands, plus a /world dispatcher with its
     * subcommands; update is called after every subcommand is registered. The teardown branch
     * unregisters the same three top-level names.
     */
    private void setupCommand() {
        if (dispatcher == null) {
            registerCommand("spawn", new WorldSpawnCommand().shorted());
            registerCommand("setspawn", new WorldSetSpawnCommand().shorted());

            dispatcher = new CommandDispatcher("world", Rubix.getInstance());
            dispatcher.setUsage("/world", Messages.get("engine.command.argument"), "", Messages.get("engine.command.prefix"));
            registerCommand("world", dispatcher);
            // register
            dispatcher.register("animals", new WorldAnimalsCommand());
            dispatcher.register("create", new WorldCreateCommand(this));
            dispatcher.register("delete", new WorldDeleteCommand(this));
            dispatcher.register("gamemode", new WorldGamemodeCommand(this));
            dispatcher.register("list", new WorldListCommand());
            dispatcher.register("load", new WorldLoadCommand(this));
            dispatcher.register("monsters", new WorldMonstersCommand());
            dispatcher.register("pvp", new WorldPvpCommand());
            dispatcher.register("setspawn", new WorldSetSpawnCommand());
            dispatcher.register("show", new WorldShowCommand());
            dispatcher.register("spawn", new WorldSpawnCommand());
            dispatcher.register("unload", new WorldUnloadCommand(this));
            dispatcher.update();
            logger.add("World | Register module commands").info();
        } else {
            unregisterCommand("world");
            unregisterCommand("spawn");
            unregisterCommand("setspawn");
            dispatcher.clear();
            this.dispatcher = null;
        }
    }

}
