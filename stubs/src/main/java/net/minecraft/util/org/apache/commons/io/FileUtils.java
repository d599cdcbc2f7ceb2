// Stand-in for CraftBukkit's relocated commons-io FileUtils: hands on to commons-io.
package net.minecraft.util.org.apache.commons.io;

import java.io.File;
import java.io.IOException;

public class FileUtils {

    public static void deleteDirectory(File directory) throws IOException {
        org.apache.commons.io.FileUtils.deleteDirectory(directory);
    }
}
