/*
 * Tests of each core command against a fresh server per test, started with only the core module
 * and two joined players. Each test checks the success line, the usage on missing or bad
 * arguments, the permission or offline-target answers and, where the command changes state, the
 * player fields printed by the info console command.
 */
package fr.fentania.rubix;

import static fr.fentania.rubix.TestServer.has;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

/** Each core command run the way a player or the console runs it: Steve is an op, Alex is not. */
public class CoreTest {

    /**
     * Prefixes of plugin success and error lines: a section-sign colour code followed by the
     * plugin tag.
     */
    private static final String OK = "\u00a7a[Rubix] ";
    private static final String ERROR = "\u00a7c[Rubix] ";
    private TestServer server;

    /**
     * This runs before each test, so bans, positions and time never carry over from one test to
     * the next.
     */
    @Before
    public void start() throws Exception {
        server = TestServer.start("core");
        server.run("join Steve", "op Steve", "join Alex");
    }

    private String run(String... lines) {
        return server.run(lines);
    }

    @Test
    public void ban() {
        has(run("Steve: /ban Bob being rude"), "[Steve] " + OK + "Bob has been banned.");
        // The reason given at ban time is the one shown when the banned player tries to join, and
        // a non-op gets the server's unprefixed denial.
        has(run("join Bob"), "* Bob could not log in: You are banned: being rude");
        has(run("ban Bob"), "[console] " + ERROR + "Bob is already banned.");
        has(run("Alex: /ban Steve"), "[Alex] You don't have permission to do this.");
        has(run("ban"), "[console] \u00a7c[Rubix] \u00a7c/ban \u00a76<player> [reason...]");
    }

    @Test
    public void unban() {
        // A console ban sets up a banned player who has never joined, and after the unban that
        // player's join succeeds.
        run("ban Bob");
        has(run("Steve: /unban Bob"), "[Steve] " + OK + "Bob has been unbanned.");
        has(run("join Bob"), "[console] \u00a7eBob joined the game.");
        has(run("unban Bob"), "[console] " + ERROR + "Bob is not banned.");
    }

    @Test
    public void broadcastReachesEveryoneAfterAnOfflineLookup() {
        // A banned offline player is recorded first, and the broadcast must still reach both
        // online players, with & codes turned into colour codes.
        run("ban Bob");
        String out = run("broadcast hello &aall");
        has(out, "[Steve] \u00a74[Rubix] hello \u00a7aall");
        has(out, "[Alex] \u00a74[Rubix] hello \u00a7aall");
        has(run("broadcast"), "[console] \u00a7c[Rubix] \u00a7c/broadcast");
    }

    @Test
    public void burn() {
        has(run("Steve: /burn Alex 3"), "[Steve] " + OK + "Alex is on fire.");
        // Three seconds become 60 fire ticks, at 20 ticks a second.
        has(run("info Alex"), "fire=60");
        has(run("Steve: /burn Nobody 3"), ERROR + "Nobody is not online.");
        has(run("Steve: /burn Alex"), "[Steve] \u00a7c[Rubix] \u00a7c/burn");
    }

    @Test
    public void clearInventory() {
        run("give Alex stone 5", "give Steve dirt");
        has(run("Steve: /ci Alex"), "[Steve] " + OK + "The inventory of Alex has been cleared.");
        has(run("info Alex"), "items=0");
        // Without a target, the sender's own inventory is cleared; the console has no inventory,
        // so it is refused.
        run("Steve: /ci");
        has(run("info Steve"), "items=0");
        has(run("ci"), "[console] " + ERROR + "You don't have permission to do this.");
        has(run("ci Nobody"), "[console] " + ERROR + "Nobody is not online.");
    }

    @Test
    public void heal() {
        // Health and food are lowered directly on the test server, so healing back to 20 is
        // visible.
        server.server().getPlayer("Alex").setHealth(5.0);
        server.server().getPlayer("Alex").setFoodLevel(3);
        has(run("heal Alex"), "[console] " + OK + "Alex has been healed.");
        has(run("info Alex"), "health=20.0 food=20");
        has(run("heal"), "[console] " + ERROR + "You don't have permission to do this.");
        has(run("heal Nobody"), ERROR + "Nobody is not online.");
    }

    @Test
    public void kick() {
        String out = run("Steve: /kick Alex bye now");
        has(out, "* Alex was kicked: bye now");
        has(out, "[Steve] " + OK + "Alex has been kicked.");
        has(run("kick Alex"), ERROR + "Alex is not online.");
    }

    @Test
    public void kickAllSparesTheSender() {
        run("join Bob");
        // The sender is spared when a player runs kickall, but when the console runs it, that same
        // player is kicked too.
        String out = run("Steve: /kickall closing");
        has(out, "* Alex was kicked: closing");
        has(out, "* Bob was kicked: closing");
        assertFalse(out, out.contains("Steve was kicked"));
        has(out, "[Steve] " + OK + "Every other player has been kicked. closing");
        out = run("kickall");
        has(out, "* Steve was kicked");
        has(out, "[console] " + OK + "Every other player has been kicked.");
    }

    @Test
    public void kill() {
        // The player moves away first, so the respawn at the world spawn, 0 64 0, shows that the
        // death took effect.
        String out = run("Steve: /tppos 5 70 5", "Steve: /kill Steve");
        has(out, "* Steve died");
        has(out, "* Steve respawned at world 0.0 64.0 0.0");
        has(run("Steve: /kill Nobody"), ERROR + "Nobody is not online.");
        has(run("kill"), "\u00a7c/kill");
    }

    @Test
    public void killAllSparesTheSender() {
        String out = run("Steve: /killall");
        has(out, "* Alex died");
        assertFalse(out, out.contains("Steve died"));
        has(out, "[Steve] " + OK + "Every other player has been killed.");
    }

    @Test
    public void list() {
        // Another op can see the list, while the non-op gets the plain denial.
        has(run("Steve: /list"), "[Steve] " + OK + "Online players:");
        has(run("list"), "Steve");
        has(run("Alex: /list"), "[Alex] You don't have permission to do this.");
    }

    @Test
    public void ping() {
        // The pong answer uses the error colour, and any argument makes /ping print its usage.
        has(run("Steve: /ping"), "[Steve] " + ERROR + "Pong !");
        has(run("ping me"), "\u00a7c/ping");
    }

    @Test
    public void pos() {
        String out = run("Steve: /tppos 10 70 -5", "Steve: /pos");
        has(out, "[Steve] " + OK + "Position of Steve");
        has(out, "[Steve] \u00a7cWorld: world");
        has(out, "[Steve] \u00a76X: 10");
        has(out, "[Steve] \u00a76Y: 70");
        has(out, "[Steve] \u00a76Z: -5");
        has(out, "[Steve] \u00a7eYaw: 0.0");
        has(out, "[Steve] \u00a7ePitch: 0.0");
        // The console can query another player, whose Y at the spawn height is 64; without a
        // target, the console is refused.
        has(run("pos Alex"), "[console] \u00a76Y: 64");
        has(run("pos"), ERROR + "You don't have permission to do this.");
        has(run("pos Nobody"), ERROR + "Nobody is not online.");
    }

    @Test
    public void suicide() {
        String out = run("Steve: /suicide");
        has(out, "* Steve died");
        has(out, "[Steve] " + OK + "You killed yourself.");
        has(run("suicide"), "[console] \u00a7c[Rubix] \u00a7c/suicide");
    }

    @Test
    public void time() {
        // night sets the world time to 12000 and day sets it to 0. With no world given, the
        // player's world is used, and the console must name one.
        has(run("Steve: /time night"), "[Steve] " + OK + "It is now night in world.");
        has(run("info Steve"), "time=12000");
        has(run("time day world"), "[console] " + OK + "It is now day in world.");
        has(run("info Steve"), "time=0");
        has(run("time night nowhere"), ERROR + "The world nowhere doesn't exist.");
        has(run("time day"), ERROR + "You don't have permission to do this.");
        has(run("Steve: /time dusk"), "[Steve] \u00a7c[Rubix] \u00a7c/time");
    }

    @Test
    public void tp() {
        // The non-op first gets the tppos permission so it can move itself to 7 80 7; then the op
        // teleports to it.
        run("perm Alex rubix.core.command.tppos", "Alex: /tppos 7 80 7");
        has(run("Steve: /tp Alex"), "[Steve] " + OK + "Teleported to Alex.");
        has(run("info Steve"), "pos=7.0 80.0 7.0");
        run("Steve: /tppos 1 64 1");
        // With two names, the test expects the second player to land at the first one's position.
        run("Steve: /tp Steve Alex");
        has(run("info Alex"), "pos=1.0 64.0 1.0");
        has(run("Steve: /tp Nobody"), ERROR + "Nobody is not online.");
        has(run("tp Alex"), "[console] \u00a7c[Rubix] \u00a7c/tp");
    }

    @Test
    public void tphere() {
        run("Steve: /tppos 3 65 3");
        has(run("Steve: /tphere Alex"), "[Steve] " + OK + "Alex has been teleported to you.");
        has(run("info Alex"), "pos=3.0 65.0 3.0");
        has(run("Steve: /tphere Nobody"), ERROR + "Nobody is not online.");
    }

    @Test
    public void tppos() {
        has(run("Steve: /tppos 10 70 -5"), "[Steve] " + OK + "Teleported.");
        has(run("info Steve"), "world=world time=0 pos=10.0 70.0 -5.0");
        // An unknown world name as fourth argument is reported, and a non-numeric coordinate
        // prints the usage.
        has(run("Steve: /tppos 1 2 3 nowhere"), ERROR + "The world nowhere doesn't exist.");
        has(run("Steve: /tppos 1 two 3"), "[Steve] \u00a7c[Rubix] \u00a7c/tppos");
    }
}
