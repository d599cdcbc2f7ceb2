// Stand-in for CraftBukkit's launcher: starts the server in the working folder and reads console
// lines from standard input until "stop".
package org.bukkit.craftbukkit.v1_7_R1;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;

public class Main {

    public static void main(String[] args) throws IOException {
        CraftServer server = new CraftServer(new File("."), System.out);
        server.start();
        BufferedReader console = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        while (server.isRunning() && (line = console.readLine()) != null) {
            if (!line.trim().isEmpty()) {
                server.handle(line);
            }
        }
        if (server.isRunning()) {
            server.stop();
        }
    }
}
