// Stand-in for CraftBukkit's server: a plain host that loads the plug-ins, keeps players and
// worlds, dispatches commands and calls events. It plays no game.
package org.bukkit.craftbukkit.v1_7_R1;

import com.massivecraft.factions.Factions;

import java.io.File;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;
import java.util.logging.SimpleFormatter;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.milkbowl.vault.Vault;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.OfflinePlayer;
import org.bukkit.Server;
import org.bukkit.World;
import org.bukkit.WorldCreator;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.command.SimpleCommandMap;
import org.bukkit.entity.Player;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerCommandPreprocessEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.event.player.PlayerRespawnEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.SimplePluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class CraftServer implements Server {

    private static final Pattern CHAT = Pattern.compile("^(\\w+): ?(.*)$");

    private final File container;
    private final PrintStream out;
    private final Logger logger = Logger.getLogger("Minecraft");
    private final ServicesManager servicesManager = new ServicesManager();
    private final Map<String, CraftPlayer> players = new LinkedHashMap<String, CraftPlayer>();
    private final List<World> worlds = new ArrayList<World>();
    private final Set<String> ops = new TreeSet<String>(String.CASE_INSENSITIVE_ORDER);
    private final Map<String, Set<String>> permissions = new TreeMap<String, Set<String>>(String.CASE_INSENSITIVE_ORDER);
    private final ConsoleCommandSender console = new ConsoleCommandSender() {
        @Override
        public void sendMessage(String message) {
            print("[console] " + message);
        }

        @Override
        public String getName() {
            return "CONSOLE";
        }

        @Override
        public boolean hasPermission(String name) {
            return true;
        }
    };
    /** Every command goes through whatever map this field holds; a plug-in may swap it. */
    private SimpleCommandMap commandMap;
    private SimplePluginManager pluginManager;
    private boolean running;

    public CraftServer(File container, PrintStream out) {
        this.container = container.getAbsoluteFile().toPath().normalize().toFile();
        this.out = out;
    }

    /** Makes the default world, registers Vault and Factions, then loads and enables plugins/*.jar. */
    public void start() {
        Bukkit.setServer(this);
        Logger root = Logger.getLogger("");
        for (Handler handler : root.getHandlers()) {
            root.removeHandler(handler);
        }
        root.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                String thrown = record.getThrown() == null ? "" : " (" + record.getThrown() + ")";
                print("[" + record.getLevel() + "] " + new SimpleFormatter().formatMessage(record) + thrown);
                if (record.getThrown() != null) {
                    record.getThrown().printStackTrace();
                }
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        logger.info("Starting the stand-in server for Bukkit 1.7.2 in " + container);
        commandMap = new SimpleCommandMap(this);
        pluginManager = new SimplePluginManager(this, commandMap);
        createWorld(new WorldCreator("world"));
        addPlugin(new Vault(), "Vault");
        addPlugin(new Factions(), "Factions");
        // Jars load in file-name order without regard to depend or softdepend, which Bukkit uses
        // to order loading.
        File[] jars = new File(container, "plugins").listFiles();
        if (jars != null) {
            Arrays.sort(jars);
            for (File jar : jars) {
                if (jar.getName().endsWith(".jar")) {
                    try {
                        pluginManager.loadPlugin(jar);
                    } catch (Exception ex) {
                        logger.log(java.util.logging.Level.SEVERE, "Could not load " + jar, ex);
                    }
                }
            }
        }
        for (org.bukkit.plugin.Plugin plugin : pluginManager.getPlugins()) {
            pluginManager.enablePlugin(plugin);
        }
        running = true;
        logger.info("Done: " + pluginManager.getPlugins().length + " plugins");
    }

    private void addPlugin(JavaPlugin plugin, String name) {
        plugin.initialize(this, new PluginDescriptionFile(name, "stand-in", plugin.getClass().getName()),
                new File(container, "plugins/" + name));
        pluginManager.addPlugin(plugin);
    }

    public void stop() {
        logger.info("Stopping the server");
        pluginManager.disablePlugins();
        running = false;
    }

    public boolean isRunning() {
        return running;
    }

    /** Runs one console line, as the table of the README says. */
    public void handle(String line) {
        String[] words = line.trim().split(" +");
        Matcher chat = CHAT.matcher(line.trim());
        try {
            if (chat.matches()) {
                CraftPlayer player = online(chat.group(1));
                if (player != null) {
                    chat(player, chat.group(2));
                }
                return;
            }
            switch (words[0]) {
                case "join":
                    join(words[1]);
                    break;
                case "quit": {
                    CraftPlayer player = online(words[1]);
                    if (player != null) {
                        quit(player);
                    }
                    break;
                }
                case "op":
                    ops.add(words[1]);
                    print("* " + words[1] + " is an operator");
                    break;
                case "deop":
                    ops.remove(words[1]);
                    print("* " + words[1] + " is no longer an operator");
                    break;
                case "perm":
                    if (!permissions.containsKey(words[1])) {
                        permissions.put(words[1], new HashSet<String>());
                    }
                    permissions.get(words[1]).add(words[2]);
                    print("* " + words[1] + " holds " + words[2]);
                    break;
                case "give": {
                    CraftPlayer player = online(words[1]);
                    if (player != null) {
                        player.getInventory().addItem(
                                new ItemStack(words[2], words.length > 3 ? Integer.parseInt(words[3]) : 1));
                    }
                    break;
                }
                case "info": {
                    CraftPlayer player = online(words[1]);
                    if (player != null) {
                        print(info(player));
                    }
                    break;
                }
                case "prefix":
                    ((Vault) pluginManager.getPlugin("Vault")).setPrefix(words[1], line.trim().split(" +", 3)[2]);
                    break;
                case "suffix":
                    ((Vault) pluginManager.getPlugin("Vault")).setSuffix(words[1], line.trim().split(" +", 3)[2]);
                    break;
                case "faction":
                    Factions.setFaction(words[1], words[2]);
                    break;
                case "stop":
                    stop();
                    break;
                default:
                    dispatchCommand(console, line.trim().startsWith("/") ? line.trim().substring(1) : line.trim());
            }
        } catch (RuntimeException ex) {
            print("* Could not run \"" + line + "\": " + ex);
        }
    }

    private CraftPlayer online(String name) {
        CraftPlayer player = players.get(name.toLowerCase());
        if (player == null) {
            print("* " + name + " is not online");
        }
        return player;
    }

    private String info(CraftPlayer player) {
        Location at = player.getLocation();
        return "* " + player.getName() + " world=" + at.getWorld().getName() + " time=" + at.getWorld().getTime()
                + " pos=" + at.getX() + " " + at.getY() + " " + at.getZ() + " yaw=" + at.getYaw()
                + " pitch=" + at.getPitch() + " health=" + player.getHealth() + " food=" + player.getFoodLevel()
                + " fire=" + player.getFireTicks() + " mode=" + player.getGameMode()
                + " items=" + player.getInventory().count() + " op=" + player.isOp();
    }

    public void join(String name) {
        if (players.containsKey(name.toLowerCase())) {
            print("* " + name + " is already online");
            return;
        }
        CraftPlayer player = new CraftPlayer(this, name, worlds.get(0).getSpawnLocation());
        // Only the login event runs; no pre-login event comes before it as in CraftBukkit.
        PlayerLoginEvent login = new PlayerLoginEvent(player);
        pluginManager.callEvent(login);
        if (login.getResult() != PlayerLoginEvent.Result.ALLOWED) {
            print("* " + name + " could not log in: " + login.getKickMessage());
            return;
        }
        players.put(name.toLowerCase(), player);
        PlayerJoinEvent join = new PlayerJoinEvent(player, ChatColor.YELLOW + name + " joined the game.");
        pluginManager.callEvent(join);
        if (join.getJoinMessage() != null) {
            broadcast(join.getJoinMessage());
        }
    }

    /** Quitting or a kick: the quit event runs while the player is still online. */
    void quit(CraftPlayer player) {
        PlayerQuitEvent quit = new PlayerQuitEvent(player, ChatColor.YELLOW + player.getName() + " left the game.");
        pluginManager.callEvent(quit);
        players.remove(player.getName().toLowerCase());
        if (quit.getQuitMessage() != null) {
            broadcast(quit.getQuitMessage());
        }
    }

    /**
     * Death calls no PlayerDeathEvent here, while CraftBukkit calls one before the respawn.
     */
    void respawn(CraftPlayer player) {
        print("* " + player.getName() + " died");
        player.revive();
        PlayerRespawnEvent respawn = new PlayerRespawnEvent(player, worlds.get(0).getSpawnLocation(), false);
        pluginManager.callEvent(respawn);
        Location at = respawn.getRespawnLocation();
        player.teleport(at);
        print("* " + player.getName() + " respawned at " + at.getWorld().getName() + " " + at.getX() + " "
                + at.getY() + " " + at.getZ());
    }

    private void chat(CraftPlayer player, String text) {
        if (text.startsWith("/")) {
            PlayerCommandPreprocessEvent command = new PlayerCommandPreprocessEvent(player, text);
            pluginManager.callEvent(command);
            if (!command.isCancelled()) {
                dispatchCommand(player, command.getMessage().substring(1));
            }
            return;
        }
        // The chat event is called on this thread, not asynchronously. Every online player and the
        // console get the line, where Bukkit's event carries a recipient set that decides who sees
        // it. The format is filled with the plain name, where CraftBukkit uses the display name.
        AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(player, text);
        pluginManager.callEvent(chat);
        if (!chat.isCancelled()) {
            broadcast(String.format(chat.getFormat(), player.getName(), chat.getMessage()));
        }
    }

    private void broadcast(String message) {
        for (Player player : getOnlinePlayers()) {
            player.sendMessage(message);
        }
        console.sendMessage(message);
    }

    public boolean dispatchCommand(CommandSender sender, String commandLine) {
        try {
            if (commandMap.dispatch(sender, commandLine)) {
                return true;
            }
            sender.sendMessage("Unknown command.");
        } catch (RuntimeException ex) {
            logger.log(java.util.logging.Level.SEVERE, "Unhandled exception executing '" + commandLine + "'", ex);
        }
        return false;
    }

    void print(String line) {
        synchronized (out) {
            out.println(line);
            out.flush();
        }
    }

    boolean isOnline(Player player) {
        return players.get(player.getName().toLowerCase()) == player;
    }

    boolean isOp(String name) {
        return ops.contains(name);
    }

    boolean hasPermission(String name, String node) {
        // An operator holds every node here, even one a plug-in declares with default false, which
        // Bukkit withholds from operators.
        return ops.contains(name) || (permissions.containsKey(name) && permissions.get(name).contains(node));
    }

    public SimpleCommandMap getCommandMap() {
        return commandMap;
    }

    @Override
    public SimplePluginManager getPluginManager() {
        return pluginManager;
    }

    @Override
    public ServicesManager getServicesManager() {
        return servicesManager;
    }

    @Override
    public File getWorldContainer() {
        return container;
    }

    @Override
    public World createWorld(WorldCreator creator) {
        World world = getWorld(creator.name());
        if (world == null) {
            new File(container, creator.name()).mkdirs();
            // No WorldInitEvent or WorldLoadEvent is called for a new world, unlike CraftBukkit.
            world = new CraftWorld(this, creator.name(), creator.environment(), creator.seed());
            worlds.add(world);
            logger.info("Preparing level \"" + creator.name() + "\" (" + creator.environment() + ")");
        }
        return world;
    }

    /** The default world and a world with players in it stay loaded. */
    @Override
    public boolean unloadWorld(String name, boolean save) {
        World world = getWorld(name);
        if (world == null || world == worlds.get(0) || !world.getPlayers().isEmpty()) {
            return false;
        }
        // Unloading calls no WorldUnloadEvent, so no listener can stop it.
        return worlds.remove(world);
    }

    @Override
    public World getWorld(String name) {
        for (World world : worlds) {
            if (world.getName().equalsIgnoreCase(name)) {
                return world;
            }
        }
        return null;
    }

    @Override
    public List<World> getWorlds() {
        return new ArrayList<World>(worlds);
    }

    @Override
    public Player getPlayer(String name) {
        // Needs the whole name, in any case; Bukkit's getPlayer also takes the start of a name and
        // picks the closest online match.
        return players.get(name.toLowerCase());
    }

    @Override
    public OfflinePlayer getOfflinePlayer(final String name) {
        Player player = getPlayer(name);
        return player != null ? player : new OfflinePlayer() {
            @Override
            public String getName() {
                return name;
            }
        };
    }

    @Override
    public Player[] getOnlinePlayers() {
        return players.values().toArray(new Player[players.size()]);
    }
}
