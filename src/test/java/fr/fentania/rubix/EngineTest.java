/*
 * Engine tests on a running TestServer. Enabling applies two patches, and stopping writes each
 * default to engine.yml and to the module files. A language file overrides bundled texts and is
 * completed on stop, bans survive a restart, and the first-join welcome appears only once.
 */
package fr.fentania.rubix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.server.v1_7_R1.PacketPlayOutMapChunkBulk;

import org.junit.Test;

public class EngineTest {

    private static String read(Path file) throws Exception {
        return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
    }

    @Test
    public void enableAppliesBothPatchesAndStopWritesEveryDefault() throws Exception {
        // The log numbers the patches out of two, and the server's command map is replaced by the
        // patch class.
        TestServer server = TestServer.start("chat", "core", "plugin", "secure", "world");
        String log = server.log();
        assertTrue(log, log.contains("Executing: PatchSimpleCommandMap (1/2)"));
        assertTrue(log, log.contains("Executing: PatchPacketPlayOutMapChunkBulk (2/2)"));
        assertTrue(log, log.contains("[Rubix] Enable & Ready"));
        assertEquals("PatchSimpleCommandMap", server.server().getCommandMap().getClass().getSimpleName());
        // The chunk packet's static localDeflater must now hold an object whose class comes from a
        // class loader other than the packet's.
        Field deflater = PacketPlayOutMapChunkBulk.class.getDeclaredField("localDeflater");
        deflater.setAccessible(true);
        assertNotSame(PacketPlayOutMapChunkBulk.class.getClassLoader(), deflater.get(null).getClass().getClassLoader());

        assertTrue(server.stop().contains("[Rubix] Disable & Clean"));
        String engine = read(TestServer.CONFIG.resolve("engine.yml"));
        // Stopping writes the flag of each module plus the firstjoin, lang and generate defaults,
        // and creates the config files of four modules.
        for (String entry : new String[] {"chat: true", "core: true", "plugin: true", "secure: true", "world: true",
                "firstjoin: true", "lang: en_US", "generate: false"}) {
            assertTrue(engine, engine.contains(entry));
        }
        for (String module : new String[] {"chat.yml", "plugin.yml", "secure.yml", "world.yml"}) {
            assertTrue(module, Files.exists(TestServer.CONFIG.resolve(module)));
        }

        // An engine.yml that fails to parse, here with an unclosed bracket, must be left exactly
        // as written after a start and a stop.
        server.config("engine.yml", "module:\n  core: [true\n").start();
        server.stop();
        assertEquals("module:\n  core: [true\n", read(TestServer.CONFIG.resolve("engine.yml")));
    }

    @Test
    public void languageFileOverridesBundledTextsAndIsGenerated() throws Exception {
        TestServer server = TestServer.prepare("core")
                .config("engine.yml", "module:\n  core: true\ni18n:\n  lang: fr_FR\n  generate: true\n");
        Path lang = TestServer.DIR.resolve("plugins/Rubix/lang/lang_fr_FR.properties");
        Files.createDirectories(lang.getParent());
        // The language file is written before start with a single key, and the ban message must
        // use its text.
        Files.write(lang, "engine.event.ban.unknown=raison inconnue\n".getBytes(StandardCharsets.UTF_8));
        server.start();

        String out = server.run("ban Bob", "join Bob");
        assertTrue(out, out.contains("* Bob could not log in: You are banned: raison inconnue"));
        server.stop();

        // After stop, the file keeps the override and gains bundled core keys, but no keys of the
        // world module, which is not enabled; generate is set back to false.
        String written = read(lang);
        assertTrue(written, written.contains("engine.event.ban.unknown=raison inconnue"));
        assertTrue(written, written.contains("core.command.ban.success=@0 has been banned."));
        assertFalse(written, written.contains("world.command"));
        assertTrue(read(TestServer.CONFIG.resolve("engine.yml")).contains("generate: false"));
    }

    @Test
    public void bannedPlayerIsRefusedWithTheReasonAcrossARestart() throws Exception {
        TestServer server = TestServer.start("core");
        String out = server.run("join Steve", "ban Steve griefing");
        assertTrue(out, out.contains("* Steve was kicked: You are banned: griefing"));
        assertTrue(server.run("join Steve").contains("* Steve could not log in: You are banned: griefing"));

        // The same refusal after restart shows that the ban outlived the restart.
        server.restart();
        assertTrue(server.run("join Steve").contains("* Steve could not log in: You are banned: griefing"));
        server.run("ban Alex");
        // Banning a never-seen player must not add a record under the lowercase key to
        // RubixServer's static players map, which is read through the plugin's own class loader.
        // The later join then shows the default reason.
        ClassLoader plugin = server.server().getPluginManager().getPlugin("Rubix").getClass().getClassLoader();
        Field players = plugin.loadClass("fr.fentania.rubix.engine.system.RubixServer").getDeclaredField("players");
        players.setAccessible(true);
        assertFalse(((java.util.Map<?, ?>) players.get(null)).containsKey("alex"));
        assertTrue(server.run("join Alex").contains("You are banned: unknown reason"));
        server.run("unban Steve");
        assertTrue(server.run("join Steve").contains("[console] \u00a7eSteve joined the game."));
    }

    @Test
    public void newcomerIsAnnouncedOnceEvenBesideOfflineRecords() throws Exception {
        TestServer server = TestServer.start("core");
        // A ban of an offline player and a lookup of an unknown one come before the newcomer's
        // first join, which must still be welcomed without any SEVERE line. Rejoining, before and
        // after a restart, brings no welcome.
        server.run("join Steve", "op Steve", "ban Bob", "Steve: /kill Nobody");
        String out = server.run("join Alex");
        assertTrue(out, out.contains("[Steve] \u00a7dWelcome to Alex, who joins the server for the first time!"));
        assertFalse(out, out.contains("SEVERE"));
        server.run("quit Alex");
        assertFalse(server.run("join Alex").contains("Welcome"));
        server.restart();
        server.run("join Steve");
        assertFalse(server.run("join Alex").contains("Welcome"));
    }
}
