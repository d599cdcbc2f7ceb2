// Stand-in for CraftBukkit's relocated commons-io Charsets: hands on to commons-io.
package net.minecraft.util.org.apache.commons.io;

import java.nio.charset.Charset;

public class Charsets {

    public static final Charset UTF_8 = org.apache.commons.io.Charsets.UTF_8;
}
