/*
 * Drives the Flayer plugin through the console Server: before every test, start captures standard
 * output and loads the compiled classes from target/classes into a fresh server on a temporary
 * folder, so plugins, players and permissions never carry over between tests. type clears the
 * capture, replays console lines and returns only what those lines printed, which each test
 * compares as text.
 */
package it.quarano.info.flayer;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

class MainTest {
    ByteArrayOutputStream console = new ByteArrayOutputStream();
    Server server;

    @BeforeEach
    void start(@TempDir File folder) throws Exception {
        // Every println from the plugin and from the Player methods lands in console, the only
        // thing the tests check.
        System.setOut(new PrintStream(console, true, "UTF-8"));
        server = new Server(folder);
        // Loading enables the plugin at once, so its enable lines are already in console before a
        // test body runs.
        server.load(new File("target/classes"));
    }

    String type(String... lines) throws Exception {
        console.reset();
        for (String line : lines) {
            server.dispatch(line);
        }
        return console.toString("UTF-8");
    }

    @Test
    void enables() throws Exception {
        server.stop();
        // No reset here, so the enable lines printed during load come before the disable line.
        assertEquals("INFO: [Flayer] Plugin enabled!\n§6Flayer 1.1 beta enabled! created by plugindev\nINFO: [Flayer] Plugin disabled!\n",
                console.toString("UTF-8"));
    }

    @Test
    void fly() throws Exception {
        // The first /fly comes before bob holds any permission and is refused; the perm line
        // grants flayer.enable and prints nothing.
        assertEquals("bob: §cYou may not fly!\nbob hears VILLAGER_NO\nbob: §aFly on!\nbob may fly: true\nbob hears ENDERMAN_TELEPORT\n",
                type("bob /fly", "perm bob flayer.enable", "bob /fly"));
    }

    @Test
    void unfly() throws Exception {
        type("perm bob flayer.enable", "perm bob flayer.disable", "bob /fly");
        assertEquals("bob: §aFly off!\nbob may fly: false\nbob hears ENDERMAN_TELEPORT\n", type("bob /unfly"));
    }

    @Test
    void reload() throws Exception {
        // The plugin read its configuration while loading, so this file only counts if flr rereads
        // it before bob's /unfly.
        Files.write(new File(server.folder, "Flayer/config.yml").toPath(), "Settings: {kickNoPermissions: true}".getBytes());
        // startsWith because the kick message after "is kicked: " is left open.
        assertTrue(type("flr", "bob /unfly").startsWith("INFO: [Flayer] Plugin reloaded! created by plugindev\nbob: §cYou may not fly!\n"
                + "bob may fly: false\nbob is kicked: "));
    }

    @Test
    void info() throws Exception {
        assertEquals("INFO: [Flayer] Plugin 1.1 beta by plugindev\n", type("flayer"));
    }
}
