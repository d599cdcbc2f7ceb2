/*
 * Tests the world module's /world subcommands and the /spawn and /setspawn shortcuts against a
 * fresh TestServer started before each test. Each test sends console lines or Steve's commands
 * through run and matches the printed messages. It then checks the server's World objects or the
 * files in the test folder. From the console, show, monsters and spawn with no world name get the
 * permission message, while the same subcommands naming a world work. Settings and the set of
 * unloaded worlds are also checked across restarts, including a store file replaced by arbitrary
 * bytes.
 */
package fr.fentania.rubix;

import static fr.fentania.rubix.TestServer.has;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;

import org.bukkit.World;
import org.junit.Before;
import org.junit.Test;

/** The world module with core's /tppos and /suicide to move and kill players; Steve is an op. */
public class WorldTest {

    /**
     * Colour-coded prefixes the module puts on success and error messages, matched after a sender
     * tag such as "[console] ".
     */
    private static final String OK = "\u00a7a[Rubix] ";
    private static final String ERROR = "\u00a7c[Rubix] ";
    /**
     * Replaced in the restart test, so every run goes to whichever instance is current.
     */
    private TestServer server;

    @Before
    public void start() throws Exception {
        // TestServer.start clears the working folder first, so no world or setting carries over
        // from another test.
        server = TestServer.start("world", "core");
        server.run("join Steve", "op Steve");
    }

    /**
     * Returns only what was printed since the previous read, so each has checks the output of just
     * that step.
     */
    private String run(String... lines) {
        return server.run(lines);
    }

    @Test
    public void worldAlonePrintsTheUsageList() {
        String out = run("world");
        has(out, "[console] \u00a7c[Rubix] \u00a7c/world \u00a76<sub-command>");
        for (String sub : new String[] {"animals", "create", "delete", "gamemode", "list", "load", "monsters", "pvp",
                "setspawn", "show", "spawn", "unload"}) {
            has(out, "[console] \u00a7c/world " + sub + " ");
        }
        // An unknown subcommand such as fly prints the same list, checked here by its last entry.
        has(run("world fly"), "[console] \u00a7c/world unload ");
    }

    @Test
    public void list() {
        run("world create arena");
        // The default world is listed before the created arena.
        has(run("world list"), "[console] " + OK + "Worlds: world, arena");
    }

    @Test
    public void show() {
        // PvP is toggled off in world first, so the Pvp line of show reads false.
        run("world pvp world");
        String out = run("Steve: /world show");
        // With no world named, show uses the world Steve stands in.
        has(out, "[Steve] " + OK + "World | world");
        has(out, "[Steve] \u00a7cAnimals: true");
        has(out, "[Steve] \u00a7cMonsters: true");
        has(out, "[Steve] \u00a7ePvp: false");
        has(run("world show world"), "[console] " + OK + "World | world");
        // From the console, show with no world name gets the permission message.
        has(run("world show"), "[console] " + ERROR + "You don't have permission to do this.");
        has(run("world show nowhere"), ERROR + "The world nowhere doesn't exist.");
    }

    @Test
    public void create() {
        // The arguments are name, environment and seed, and NETHER and 42 are read back from the
        // created World.
        has(run("world create arena nether 42"), "[console] " + OK + "The world arena has been created.");
        assertTrue(Files.isDirectory(TestServer.DIR.resolve("arena")));
        World arena = server.server().getWorld("arena");
        assertEquals(World.Environment.NETHER, arena.getEnvironment());
        assertEquals(42L, arena.getSeed());
        has(run("world create arena"), ERROR + "The world arena already exists.");
    }

    @Test
    public void unload() {
        // Steve stands in arena, so the first unload must be refused.
        run("world create arena", "Steve: /tppos 0 64 0 arena");
        has(run("world unload arena"), ERROR + "The world arena still has players in it.");
        run("Steve: /spawn world");
        has(run("world unload arena"), OK + "The world arena has been unloaded.");
        has(run("world unload arena"), ERROR + "The world arena is not loaded.");
        // The trailing newline proves nothing follows world in the list.
        has(run("world list"), "Worlds: world\n");
        // Steve leaves so world is empty, and only its own rule refuses the unload.
        run("quit Steve");
        has(run("world unload world"), ERROR + "The world world can't be unloaded.");
        // The output is not checked here, but world's folder must remain afterwards.
        run("world delete world");
        assertTrue(Files.isDirectory(TestServer.DIR.resolve("world")));
    }

    @Test
    public void load() {
        // Create then unload leaves arena's folder on disk for load to find.
        run("world create arena nether", "world unload arena");
        has(run("world load arena nether"), OK + "The world arena has been loaded.");
        assertEquals(World.Environment.NETHER, server.server().getWorld("arena").getEnvironment());
        has(run("world load arena nether"), ERROR + "The world arena is already loaded.");
        has(run("world load nowhere normal"), ERROR + "The world nowhere doesn't exist.");
        // Load with no environment prints the load usage line.
        has(run("world load arena"), "[console] \u00a7c[Rubix] \u00a7c/world load");
    }

    @Test
    public void delete() {
        run("world create arena");
        // A loaded world can't be deleted; it has to be unloaded first.
        has(run("world delete arena"), ERROR + "The world arena is loaded: unload it first.");
        run("world unload arena");
        has(run("world delete arena"), OK + "The world arena has been deleted.");
        assertFalse(Files.exists(TestServer.DIR.resolve("arena")));
        // A name that leads out of the server folder is refused, and plugins/Rubix.jar must still
        // exist afterwards.
        has(run("world delete ../plugins"), ERROR + "The world ../plugins can't be deleted.");
        assertTrue(Files.exists(TestServer.DIR.resolve("plugins/Rubix.jar")));
    }

    @Test
    public void animals() {
        // With no world named, the toggle acts on Steve's world and turns animal spawning off from
        // its starting state; the next line turns it back on.
        has(run("Steve: /world animals"), "[Steve] " + OK + "Animals no longer spawn in world.");
        has(run("world animals world"), OK + "Animals spawn in world.");
        has(run("world animals nowhere"), ERROR + "The world nowhere doesn't exist.");
    }

    @Test
    public void monsters() {
        has(run("Steve: /world monsters"), "[Steve] " + OK + "Monsters no longer spawn in world.");
        has(run("world monsters world"), OK + "Monsters spawn in world.");
        has(run("world monsters"), ERROR + "You don't have permission to do this.");
    }

    @Test
    public void pvp() {
        has(run("Steve: /world pvp"), "[Steve] " + OK + "PvP is off in world.");
        has(run("world pvp world"), OK + "PvP is on in world.");
        // Alex joins without op, so pvp is refused.
        has(run("join Alex", "Alex: /world pvp"), "[Alex] You don't have permission to do this.");
    }

    @Test
    public void gamemodeReachesPlayersJoinersAndNewcomers() {
        run("world create arena");
        // The mode applies at once to Steve, who is already in world.
        has(run("world gamemode creative world"), OK + "The game mode of world has been changed.");
        has(run("info Steve"), "mode=CREATIVE");
        run("join Alex");
        // Alex, joining world after the change, gets the world's mode.
        has(run("info Alex"), "mode=CREATIVE");
        // Moving into arena by /tppos gives Steve arena's mode.
        run("world gamemode adventure arena", "Steve: /tppos 0 64 0 arena");
        has(run("info Steve"), "mode=ADVENTURE");
        // flying is not a game mode, so the usage line is printed.
        has(run("world gamemode flying world"), "\u00a7c/world gamemode");
        has(run("world gamemode creative nowhere"), ERROR + "The world nowhere doesn't exist.");
        // arena must be empty before it can be unloaded, and a mode set while it is unloaded must
        // apply once it is loaded again.
        run("Steve: /spawn world", "world unload arena");
        has(run("world gamemode survival arena"), OK + "The game mode of arena has been changed.");
        run("world load arena normal", "Steve: /tppos 0 64 0 arena");
        has(run("info Steve"), "mode=SURVIVAL");
    }

    @Test
    public void setSpawn() {
        run("Steve: /tppos 10 70 -5");
        // The spawn is taken from Steve's block position, so y 70 reads back.
        has(run("Steve: /world setspawn"), "[Steve] " + OK + "The spawn of world is now here.");
        assertEquals(70, server.server().getWorld("world").getSpawnLocation().getBlockY());
        // /setspawn sets the spawn of Steve's world just as /world setspawn does.
        run("Steve: /tppos 1 65 1", "Steve: /setspawn");
        assertEquals(65, server.server().getWorld("world").getSpawnLocation().getBlockY());
        // From the console, /setspawn prints its usage line.
        has(run("setspawn"), "[console] \u00a7c[Rubix] \u00a7c/setspawn");
    }

    @Test
    public void spawn() {
        run("world create arena", "Steve: /tppos 5 70 5 arena");
        has(run("Steve: /spawn world"), "[Steve] " + OK + "Welcome to the spawn of world.");
        // The spawn of world is 0 64 0 and its time 0, as shown by info.
        has(run("info Steve"), "world=world time=0 pos=0.0 64.0 0.0");
        run("Steve: /world spawn arena");
        has(run("info Steve"), "world=arena");
        has(run("Steve: /spawn nowhere"), ERROR + "The world nowhere doesn't exist.");
        has(run("spawn"), "[console] " + ERROR + "You don't have permission to do this.");
    }

    @Test
    public void settingsAndUnloadedWorldsSurviveARestart() throws Exception {
        // Stops the server started in @Before and starts a new one with the same modules, which
        // clears the folder.
        server.stop();
        server = TestServer.start("world", "core");
        run("world create arena nether", "world pvp arena", "world monsters arena", "world gamemode creative arena");
        run("world create vault", "world unload vault");
        // stop saves the module's state, and the output must not hold the write-failure message.
        String out = server.stop();
        assertFalse(out, out.contains("Persistence can't be write"));

        // This start reuses the folder without clearing it, so the saved settings must come back.
        server.start();
        run("join Steve", "op Steve");
        out = run("world show arena");
        has(out, "Monsters: false");
        has(out, "Pvp: false");
        run("Steve: /tppos 0 64 0 arena");
        has(run("info Steve"), "mode=CREATIVE");
        // vault was unloaded when the state was saved, so it stays unloaded but can still be
        // loaded by name.
        has(run("world show vault"), ERROR + "The world vault doesn't exist.");
        has(run("world load vault normal"), OK + "The world vault has been loaded.");

        server.stop();
        java.nio.file.Path store = TestServer.DIR.resolve("plugins/Rubix/store/worlds.rubix");
        // An arbitrary two-byte store must not make the join handler throw, and after stop the
        // file must still be two bytes long.
        Files.write(store, new byte[] {1, 2});
        server.start();
        assertFalse(run("join Steve").contains("SEVERE] Could not pass"));
        server.stop();
        assertEquals(2, Files.size(store));
    }

    @Test
    public void deadPlayerRespawnsAtTheSpawnOfTheirWorld() {
        run("world create arena", "Steve: /tppos 5 70 5 arena");
        // Steve died in arena, so he respawns at arena's spawn, not at world's.
        has(run("Steve: /suicide"), "* Steve respawned at arena 0.0 64.0 0.0");
    }
}
