/*
 * Unit tests that drive API classes directly, with no server running: command argument slicing, a
 * nested dispatcher answering with its usage, a YAML config saved back unchanged, the @ and &
 * message format, and key replacement in FactoryMatcher. Each test builds its own objects, so
 * nothing is shared between tests.
 */
package fr.fentania.rubix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import fr.fentania.rubix.api.command.CommandArguments;
import fr.fentania.rubix.api.command.CommandDispatcher;
import fr.fentania.rubix.api.io.config.ConfigYML;
import fr.fentania.rubix.api.util.bukkit.StringUtil;
import fr.fentania.rubix.api.util.logging.FastLogger;
import fr.fentania.rubix.api.util.regex.FactoryMatcher;
import fr.fentania.rubix.api.util.regex.PatternExecutor;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.bukkit.command.CommandSender;
import org.junit.Test;

/** The rules the commands and the chat format rest on. */
public class ApiTest {

    @Test
    public void argumentsMergeAndFallBackAtTheirBounds() {
        // Word 0 is the first word. getMergeToEnd(1) joins words 1 and 2 with one space, and
        // getInt(1, 7) falls back to 7 because "being" is not a number.
        CommandArguments args = new CommandArguments(new String[] {"Bob", "being", "rude"});
        assertEquals("Bob", args.getFirst());
        assertEquals(3, args.length());
        assertEquals("being rude", args.getMergeToEnd(1));
        assertEquals(7, args.getInt(1, 7));
        // Indexes below 0 or equal to the length (3 here) give null instead of throwing. Merging
        // from an empty array, or over a range that starts at the length, also gives null, and the
        // command.util variant is held to the same rule.
        assertNull(args.getArg(-1));
        assertNull(args.getArg(3));
        assertNull(new CommandArguments(new String[0]).getMergeToEnd(0));
        assertNull(args.getMerge(3, 2));
        assertNull(new fr.fentania.rubix.api.command.util.CommandArguments(new String[] {"Bob"}).getMergeToEnd(1));
    }

    @Test
    public void nestedDispatcherReachedByItsNameAlonePrintsItsUsage() {
        final StringBuilder out = new StringBuilder();
        // The sender writes every message it gets on its own line into out and grants every
        // permission, so only dispatch decides what is printed.
        CommandSender sender = new CommandSender() {
            public void sendMessage(String message) {
                out.append(message).append('\n');
            }

            public String getName() {
                return "console";
            }

            public boolean hasPermission(String name) {
                return true;
            }
        };
        CommandDispatcher inner = new CommandDispatcher("inner", null);
        inner.setUsage("inner", "<sub>", "", "/outer");
        inner.register("sub", new CommandDispatcher("sub", null));
        inner.update();
        CommandDispatcher outer = new CommandDispatcher("outer", null);
        outer.register("inner", inner);
        outer.update();
        // Only the nested dispatcher's name follows outer, with no sub-command after it, and the
        // output must contain the usage set on inner.
        outer.execute(sender, "outer", new String[] {"inner"});
        assertTrue(out.toString(), out.toString().contains(inner.getUsage()));
    }

    @Test
    public void configKeepsWholeNumbersAtLongAndDoublePaths() throws Exception {
        // The file holds 7 and 3 where the defaults are the long 5 and the double 2.5. After load
        // and unload it must match byte for byte, so the values already present are neither
        // replaced by defaults nor rewritten as 3.0.
        Path file = Files.createTempFile("rubix", ".yml");
        Files.write(file, "n: 7\nd: 3\n".getBytes(StandardCharsets.UTF_8));
        ConfigYML config = new ConfigYML(file, new FastLogger("[Rubix] ")) {
            @Override
            protected void onPostLoad() {
                addDefaultSave("n", 5L);
                addDefaultSave("d", 2.5);
            }

            @Override
            public String getName() {
                return "Test";
            }
        };
        config.load();
        config.unload();
        assertEquals("n: 7\nd: 3\n", new String(Files.readAllBytes(file), StandardCharsets.UTF_8));
        Files.delete(file);
    }

    @Test
    public void messageFormatFillsArgumentsAndColoursAndKeepsMissingOnes() {
        // @0 takes the only argument, while @1 stays as typed. The expected results turn &e and &A
        // into section-sign codes and leave &l as typed, and undoColor turns the section sign back
        // into &.
        assertEquals("\u00a7eSteve and @1", StringUtil.format("@&e@0 and @1", "Steve"));
        assertEquals("\u00a7Ahi &lx", StringUtil.color("&Ahi &lx"));
        assertEquals("&ahi", StringUtil.undoColor("\u00a7ahi"));
    }

    @Test
    public void matcherReplacesRegisteredKeysOnly() {
        // One key maps to a fixed string and one to an executor that echoes the data passed to
        // replaceAll, and calculate() runs before any replacing. With data "nether", @world
        // becomes nether, @player becomes the literal %1$s, and the unregistered @faction stays.
        FactoryMatcher factory = new FactoryMatcher();
        factory.register("player", "%1$s");
        factory.register("world", new PatternExecutor<String>() {
            @Override
            public String replace(String data) {
                return data;
            }
        });
        factory.calculate();
        assertEquals("@faction nether %1$s", factory.replaceAll("@faction @world @player", "nether"));
        factory.unregister("player");
        factory.unregister("world");
        assertEquals("@world", factory.replaceAll("@world"));
    }
}
