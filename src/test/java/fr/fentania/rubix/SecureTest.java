/*
 * Drives the secure module through a fresh TestServer per test, sending console lines and player
 * commands written as "Name: /command" and checking the printed output. Maintenance kicks the
 * online non-op and refuses new logins, while op Steve stays and can rejoin. Quarantine refuses
 * only new logins and kicks no one. The lock is saved in secure.yml and holds across a restart,
 * and a spam delay read from secure.yml drops a repeated command.
 */
package fr.fentania.rubix;

import static fr.fentania.rubix.TestServer.has;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class SecureTest {

    private static final String MAINTENANCE = "\u00a7cThe server is under maintenance, come back later.";

    /**
     * Starts secure and core, then joins and ops Steve and joins Alex as a plain player, so each
     * test can compare an op with a non-op.
     */
    private static TestServer opSteveAndAlex() throws Exception {
        TestServer server = TestServer.start("secure", "core");
        server.run("join Steve", "op Steve", "join Alex");
        return server;
    }

    @Test
    public void maintenanceKicksAndRefusesAllButAllowedPlayers() throws Exception {
        TestServer server = opSteveAndAlex();
        String out = server.run("Steve: /secure maintenance");
        has(out, "* Alex was kicked: " + MAINTENANCE);
        // Steve turned maintenance on as an op and must stay online.
        assertFalse(out, out.contains("Steve was kicked"));
        has(out, "[Steve] \u00a7a[Rubix] Maintenance is on");
        has(server.run("join Bob"), "* Bob could not log in: " + MAINTENANCE);
        // Quitting and joining again shows the op still gets in while maintenance holds.
        has(server.run("quit Steve", "join Steve"), "[console] \u00a7eSteve joined the game.");

        // Sending the same subcommand again toggles maintenance off, here from the console.
        has(server.run("secure maintenance"), "[console] \u00a7a[Rubix] Maintenance is over");
        has(server.run("join Bob"), "[console] \u00a7eBob joined the game.");
    }

    @Test
    public void quarantineOnlyRefusesNewLogins() throws Exception {
        TestServer server = opSteveAndAlex();
        String out = server.run("secure quarantine");
        assertFalse(out, out.contains("was kicked"));
        has(out, "[console] \u00a7a[Rubix] Quarantine is on");
        has(server.run("join Bob"), "* Bob could not log in: \u00a7cThe server is in quarantine, come back later.");
        // Bob must not reach the player list, not just receive the refusal message.
        assertFalse(server.run("list").contains("Bob"));
        // Alex is not op, so his toggle is refused and quarantine stays on for the next line.
        has(server.run("Alex: /secure quarantine"), "[Alex] You don't have permission to do this.");
        has(server.run("secure quarantine"), "Quarantine is over");
        has(server.run("join Bob"), "[console] \u00a7eBob joined the game.");
    }

    @Test
    public void lockStaysOnAfterARestart() throws Exception {
        TestServer server = TestServer.start("secure");
        server.run("secure maintenance");
        server.restart();
        // restart stops and starts on the same folder without clearing it, so secure.yml must
        // still record the lock as enabled.
        assertTrue(new String(java.nio.file.Files.readAllBytes(TestServer.CONFIG.resolve("secure.yml")), "UTF-8")
                .contains("enable: true"));
        has(server.run("join Bob"), "* Bob could not log in: " + MAINTENANCE);
        server.run("secure maintenance");
        has(server.run("join Bob"), "Bob joined the game.");
    }

    @Test
    public void commandWithinTheSpamDelayIsDropped() throws Exception {
        // secure.yml is written before start with a spam command value of 5. A second /version
        // sent straight after the first is dropped, and one sent after the 600 ms sleep is
        // answered again.
        TestServer server = TestServer.prepare("secure").config("secure.yml", "spam:\n  command: 5\n").start();
        server.run("join Steve");
        has(server.run("Steve: /version"), "[Steve] This server is running");
        // The dropped repeat prints no line at all for Steve.
        assertFalse(server.run("Steve: /version").contains("[Steve]"));
        Thread.sleep(600);
        has(server.run("Steve: /version"), "[Steve] This server is running");
        server.stop();
        // Stopping the server must leave the configured command: 5 in the file.
        assertTrue(new String(java.nio.file.Files.readAllBytes(TestServer.CONFIG.resolve("secure.yml")), "UTF-8")
                .contains("command: 5"));
    }
}
