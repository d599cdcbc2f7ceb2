package fr.fentania.rubix;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.stream.Stream;

import org.bukkit.craftbukkit.v1_7_R1.CraftServer;

/**
 * The stand-in server in the test working folder, with the plug-in jar in plugins/ as the README's
 * start command has it. Console lines go in and the lines the server printed come back.
 */
public final class TestServer {

    static final Path DIR = Paths.get("").toAbsolutePath();
    static final Path CONFIG = DIR.resolve("plugins/Rubix/config");
    private static Path jar;

    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    private CraftServer server;
    private int read;

    /** A fresh server folder holding the plug-in jar, with the named modules switched on. */
    public static TestServer prepare(String... modules) throws IOException {
        try (Stream<Path> files = Files.walk(DIR)) {
            files.sorted(Comparator.reverseOrder()).filter(p -> !p.equals(DIR)).map(Path::toFile).forEach(File::delete);
        }
        Files.createDirectories(CONFIG);
        Files.copy(pluginJar(), DIR.resolve("plugins/Rubix.jar"));
        StringBuilder engine = new StringBuilder("module:\n");
        for (String module : modules) {
            engine.append("  ").append(module).append(": true\n");
        }
        return new TestServer().config("engine.yml", engine.toString());
    }

    public static TestServer start(String... modules) throws IOException {
        return prepare(modules).start();
    }

    /** Writes a file of plugins/Rubix/config. */
    public TestServer config(String file, String text) throws IOException {
        Files.write(CONFIG.resolve(file), text.getBytes(StandardCharsets.UTF_8));
        return this;
    }

    public TestServer start() {
        server = new CraftServer(DIR.toFile(), new PrintStream(buffer, true));
        server.start();
        return this;
    }

    public CraftServer server() {
        return server;
    }

    public TestServer restart() {
        stop();
        return start();
    }

    public String stop() {
        return server.isRunning() ? run("stop") : "";
    }

    /** Runs console lines and returns what the server printed meanwhile. */
    public String run(String... lines) {
        for (String line : lines) {
            server.handle(line);
        }
        return log();
    }

    /** What the server printed since the last call. */
    public String log() {
        String all = new String(buffer.toByteArray(), StandardCharsets.UTF_8);
        String fresh = all.substring(read);
        read = all.length();
        return fresh;
    }

    /** Fails with the whole output unless it holds the text. */
    public static void has(String out, String text) {
        org.junit.Assert.assertTrue(out, out.contains(text));
    }

    /** The plug-in jar, made once from the compiled classes and resources. */
    private static synchronized Path pluginJar() throws IOException {
        if (jar == null) {
            Path classes = DIR.resolveSibling("classes");
            jar = DIR.resolveSibling("Rubix-test.jar");
            try (JarOutputStream out = new JarOutputStream(Files.newOutputStream(jar));
                 Stream<Path> files = Files.walk(classes)) {
                for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                    out.putNextEntry(new JarEntry(classes.relativize(file).toString().replace('\\', '/')));
                    Files.copy(file, out);
                    out.closeEntry();
                }
            }
        }
        return jar;
    }

    /** A second plug-in jar named Hello, whose /hello command answers "Hello!". */
    public static void helloJar(Path target) throws IOException {
        String name = HelloPlugin.class.getName().replace('.', '/') + ".class";
        try (OutputStream stream = Files.newOutputStream(target); JarOutputStream out = new JarOutputStream(stream)) {
            out.putNextEntry(new JarEntry("plugin.yml"));
            out.write(("name: Hello\nmain: " + HelloPlugin.class.getName()
                    + "\nversion: 2.0\nauthors: [Ann, Bob]\ncommands:\n  hello: {}\n").getBytes(StandardCharsets.UTF_8));
            out.putNextEntry(new JarEntry(name));
            Files.copy(DIR.resolveSibling("test-classes").resolve(name), out);
        }
    }
}
