// Stand-in for CraftBukkit's relocated commons-io IOUtils: hands on to commons-io.
package net.minecraft.util.org.apache.commons.io;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.util.List;

public class IOUtils {

    public static List<String> readLines(InputStream input, Charset encoding) throws IOException {
        return org.apache.commons.io.IOUtils.readLines(input, encoding);
    }
}
