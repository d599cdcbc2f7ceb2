/*
 * Tests of the plugin module's /plugin sub-commands, run from the console on a freshly started
 * server with Vault, Factions and Rubix present. They cover the usage listing, list, show, disable
 * and enable, load and unload of a jar built by TestServer.helloJar, and the removal of Bukkit's
 * own commands through plugin.yml.
 */
package fr.fentania.rubix;

import static fr.fentania.rubix.TestServer.has;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PluginTest {

    /**
     * Console-side prefixes for success and error answers.
     */
    private static final String OK = "[console] \u00a7a[Rubix] ";
    private static final String ERROR = "[console] \u00a7c[Rubix] ";

    @Test
    public void pluginAlonePrintsEveryUsage() throws Exception {
        // /plugin with no sub-command prints its own usage, then a usage line for each of the six
        // sub-commands.
        String out = TestServer.start("plugin").run("plugin");
        has(out, "[console] \u00a7c[Rubix] \u00a7c/plugin \u00a76<sub-command>");
        for (String sub : new String[] {"disable", "enable", "list", "load", "show", "unload"}) {
            has(out, "[console] \u00a7c/plugin " + sub + " ");
        }
    }

    @Test
    public void listShowsEveryPluginByState() throws Exception {
        TestServer server = TestServer.start("plugin");
        server.run("plugin disable Vault");
        // A disabled plugin is shown in the error colour ahead of the enabled ones, which use the
        // success colour.
        has(server.run("plugin list"), "[console] \u00a7a[Rubix] Plugins: \u00a7cVault, \u00a7aFactions, \u00a7aRubix");
    }

    @Test
    public void showPrintsVersionAuthorsAndStatus() throws Exception {
        TestServer server = TestServer.start("plugin");
        String out = server.run("plugin show Rubix");
        has(out, "[console] [Rubix] \u00a77Plugin Info: \u00a7aRubix");
        // Version and authors come from the plugin's description, and the status changes colour
        // once the plugin is disabled.
        has(out, "[console] \u00a7aVersion: \u00a771.0");
        has(out, "[console] \u00a7aAuthors: \u00a77[Fentania]");
        has(out, "[console] \u00a7aStatus: \u00a7aEnabled");
        has(server.run("plugin disable Vault", "plugin show Vault"), "[console] \u00a7aStatus: \u00a7cDisabled");
        has(server.run("plugin show Nothing"), ERROR + "The plugin Nothing can't be found.");
    }

    @Test
    public void disable() throws Exception {
        TestServer server = TestServer.start("plugin");
        // Disabling or enabling twice is reported as already done, and unknown names are reported
        // as not found.
        has(server.run("plugin disable Vault"), OK + "The plugin Vault has been disabled.");
        has(server.run("plugin disable Vault"), ERROR + "The plugin Vault is already disabled.");
        has(server.run("plugin disable Nothing"), ERROR + "The plugin Nothing can't be found.");
    }

    @Test
    public void enable() throws Exception {
        TestServer server = TestServer.start("plugin");
        has(server.run("plugin enable Vault"), ERROR + "The plugin Vault is already enabled.");
        server.run("plugin disable Vault");
        has(server.run("plugin enable Vault"), OK + "The plugin Vault has been enabled.");
        has(server.run("plugin enable Nothing"), ERROR + "The plugin Nothing can't be found.");
    }

    @Test
    public void loadTakesAJarPlacedAfterTheStart() throws Exception {
        TestServer server = TestServer.start("plugin");
        // The jar is written after start, so only /plugin load brings it in. A loaded plugin stays
        // disabled until it is enabled, and only then does /hello answer.
        TestServer.helloJar(TestServer.DIR.resolve("plugins/Hello.jar"));
        has(server.run("plugin load Hello"), OK + "The plugin Hello has been loaded.");
        String out = server.run("plugin show Hello");
        has(out, "[console] \u00a7aAuthors: \u00a77[Ann, Bob]");
        has(out, "[console] \u00a7aStatus: \u00a7cDisabled");
        has(server.run("plugin enable Hello", "hello"), "[console] Hello!");
        has(server.run("plugin load Hello"), ERROR + "The plugin Hello is already loaded.");
        has(server.run("plugin load Nothing"), ERROR + "The plugin Nothing can't be found.");
    }

    @Test
    public void unloadDropsADisabledPluginAndItsCommands() throws Exception {
        // prepare is called before the jar is written, and a new TestServer then starts with the
        // jar present, so /hello answers at once.
        TestServer.prepare("plugin");
        TestServer.helloJar(TestServer.DIR.resolve("plugins/Hello.jar"));
        TestServer server = new TestServer().start();
        has(server.run("hello"), "[console] Hello!");
        // An enabled plugin must be disabled before it can be unloaded. Unloading removes its
        // command and its list entry, and the plugin can be loaded again afterwards.
        has(server.run("plugin unload Hello"), ERROR + "The plugin Hello is enabled: disable it first.");
        server.run("plugin disable Hello");
        has(server.run("plugin unload Hello"), OK + "The plugin Hello has been unloaded.");
        has(server.run("hello"), "[console] Unknown command.");
        assertFalse(server.run("plugin list").contains("Hello"));
        has(server.run("plugin unload Hello"), ERROR + "The plugin Hello is not loaded.");
        has(server.run("plugin load Hello"), OK + "The plugin Hello has been loaded.");
    }

    @Test
    public void bukkitCommandsAreRemovedWhenSwitchedOn() throws Exception {
        // Bukkit's plugins, version and reload commands, with their aliases, answer normally by
        // default and become unknown once switched on in plugin.yml.
        String[] commands = {"plugins", "pl", "version", "ver", "about", "reload", "rl"};
        TestServer server = TestServer.start("plugin");
        for (String command : commands) {
            assertFalse(command, server.run(command).contains("Unknown command."));
        }
        server = TestServer.prepare("plugin")
                .config("plugin.yml", "command:\n  bukkit:\n    plugins: true\n    version: true\n    reload: true\n")
                .start();
        for (String command : commands) {
            has(server.run(command), "[console] Unknown command.");
        }
    }
}
