package fr.fentania.rubix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import fr.fentania.rubix.api.command.CommandArguments;
import fr.fentania.rubix.api.util.bukkit.StringUtil;
import fr.fentania.rubix.api.util.regex.FactoryMatcher;
import fr.fentania.rubix.api.util.regex.PatternExecutor;

import org.junit.Test;

/** The rules the commands and the chat format rest on. */
public class ApiTest {

    @Test
    public void argumentsMergeAndFallBackAtTheirBounds() {
        CommandArguments args = new CommandArguments(new String[] {"Bob", "being", "rude"});
        assertEquals("Bob", args.getFirst());
        assertEquals(3, args.length());
        assertEquals("being rude", args.getMergeToEnd(1));
        assertEquals(7, args.getInt(1, 7));
        assertNull(args.getArg(-1));
        assertNull(args.getArg(3));
        assertNull(new CommandArguments(new String[0]).getMergeToEnd(0));
    }

    @Test
    public void messageFormatFillsArgumentsAndColoursAndKeepsMissingOnes() {
        assertEquals("\u00a7eSteve and @1", StringUtil.format("@&e@0 and @1", "Steve"));
        assertEquals("\u00a7Ahi &lx", StringUtil.color("&Ahi &lx"));
        assertEquals("&ahi", StringUtil.undoColor("\u00a7ahi"));
    }

    @Test
    public void matcherReplacesRegisteredKeysOnly() {
        FactoryMatcher factory = new FactoryMatcher();
        factory.register("player", "%1\\$s");
        factory.register("world", new PatternExecutor<String>() {
            @Override
            public String replace(String data) {
                return data;
            }
        });
        factory.calculate();
        assertEquals("@faction nether %1$s", factory.replaceAll("@faction @world @player", "nether"));
    }
}
