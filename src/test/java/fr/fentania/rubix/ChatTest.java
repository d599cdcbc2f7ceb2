/*
 * Chat module tests run through TestServer. Each run line joins, quits, ops or grants a player,
 * runs a console command, or speaks as a player with "Name: text", and the returned output holds
 * each received line prefixed by its receiver in brackets. The tests cover private messages and
 * replies, the configured chat format with speak and colour permissions, localized join and quit
 * lines, prefixes and suffixes from the core module, and the faction tag that needs the Factions
 * plugin.
 */
package fr.fentania.rubix;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ChatTest {

    private static final String FORMAT = "chat:\n  enable: true\n  global: '@faction @world @prefix @player @suffix: @msg'\n";

    /**
     * Both players are ops, so no permission check blocks the commands under test.
     */
    private static TestServer twoOps(String... modules) throws Exception {
        TestServer server = TestServer.start(modules);
        server.run("join Steve", "join Alex", "op Steve", "op Alex");
        return server;
    }

    @Test
    public void privateMessageReachesBothPlayers() throws Exception {
        TestServer server = twoOps("chat");
        String out = server.run("Steve: /m Alex hello there");
        // Each side gets its own copy with itself named first: [Steve]->[Alex] for the sender and
        // [Alex]->[Steve] for the receiver.
        assertTrue(out, out.contains("[Steve] \u00a7b[Rubix] [Steve]->[Alex] hello there"));
        assertTrue(out, out.contains("[Alex] \u00a7b[Rubix] [Alex]->[Steve] hello there"));
        assertTrue(server.run("Steve: /m Nobody hi").contains("[Steve] \u00a7c[Rubix] Nobody is not online."));
        // A missing message prints the usage. The console also gets the usage, and a newly joined
        // non-op gets the plain unprefixed denial.
        assertTrue(server.run("Steve: /m Alex").contains("[Steve] \u00a7c[Rubix] \u00a7c/m \u00a76<player> [messages...]"));
        assertTrue(server.run("m Alex hi").contains("[console] \u00a7c[Rubix] \u00a7c/m"));
        assertTrue(server.run("join Bob", "Bob: /m Alex hi").contains("[Bob] You don't have permission to do this."));
    }

    @Test
    public void replyAnswersTheLastWriter() throws Exception {
        TestServer server = twoOps("chat");
        assertTrue(server.run("Steve: /r hi").contains("[Steve] \u00a7c[Rubix] Nobody has written to you yet."));
        server.run("Steve: /m Alex hello");
        String out = server.run("Alex: /r hi back");
        assertTrue(out, out.contains("[Steve] \u00a7b[Rubix] [Steve]->[Alex] hi back"));
        assertTrue(out, out.contains("[Alex] \u00a7b[Rubix] [Alex]->[Steve] hi back"));
        assertTrue(server.run("Alex: /r").contains("[Alex] \u00a7c[Rubix] \u00a7c/r"));
        // The reply target is kept after that player quits, so /r then reports them offline.
        assertTrue(server.run("quit Steve", "Alex: /r still there?").contains("[Alex] \u00a7c[Rubix] Steve is not online."));
    }

    @Test
    public void chatFormatAppliesWithSpeakAndColourPermissions() throws Exception {
        TestServer server = TestServer.prepare("chat").config("chat.yml", FORMAT).start();
        server.run("join Steve", "op Steve", "join Alex");
        // The op's &a becomes a colour code. The non-op is refused and the console sees nothing;
        // once given the speak permission alone, their &a stays raw.
        String out = server.run("Steve: &ahello");
        assertTrue(out, out.contains("[console] @faction world  Steve : \u00a7ahello"));

        out = server.run("Alex: hi");
        assertTrue(out, out.contains("[Alex] \u00a7c[Rubix] You don't have permission to do this."));
        assertFalse(out, out.contains("[console]"));
        out = server.run("perm Alex rubix.chat.global.speak", "Alex: &ahi");
        assertTrue(out, out.contains("[Steve] @faction world  Alex : &ahi"));
    }

    @Test
    public void joinAndQuitMessagesAreLocalized() throws Exception {
        TestServer server = TestServer.prepare("chat").config("chat.yml", "inject:\n  join: true\n  quit: true\n").start();
        server.run("join Steve");
        assertTrue(server.run("join Alex").contains("[Steve] \u00a7eAlex joined the server."));
        assertTrue(server.run("quit Alex").contains("[Steve] \u00a7eAlex left the server."));
    }

    @Test
    public void vaultPrefixAndSuffixShowInFormatAndList() throws Exception {
        TestServer server = TestServer.prepare("chat", "core").config("chat.yml", FORMAT).start();
        server.run("join Steve", "op Steve", "prefix Steve &c[Admin]", "suffix Steve &7*");
        // The core module supplies the prefix and suffix. Because the format has no space between
        // @suffix and the colon, the suffix sits right before it, and /list shows the prefix too.
        assertTrue(server.run("Steve: hello").contains("[Steve] @faction world \u00a7c[Admin] Steve \u00a77*: hello"));
        assertTrue(server.run("Steve: /list").contains("[Steve] \u00a7a[Rubix] Online players: \u00a7c[Admin] Steve"));
    }

    @Test
    public void factionTagNeedsTheFactionsPlugin() throws Exception {
        String config = FORMAT + "support:\n  faction: true\n";
        TestServer server = TestServer.prepare("chat", "plugin").config("chat.yml", config).start();
        // Faction support logs its start when the Factions plugin is present. After that plugin is
        // unloaded and the server reloaded, a SEVERE line is logged and @faction is printed
        // literally.
        assertTrue(server.log().contains("Chat | Support faction is enable..."));
        server.run("join Steve", "op Steve", "faction Steve Knights");
        assertTrue(server.run("Steve: hi").contains("[Steve] Knights world  Steve : hi"));

        String out = server.run("plugin disable Factions", "plugin unload Factions", "reload");
        assertTrue(out, out.contains("[SEVERE] [Rubix] Chat | Support faction can't be enable..."));
        assertTrue(server.run("Steve: hi").contains("[Steve] @faction world  Steve : hi"));
    }
}
