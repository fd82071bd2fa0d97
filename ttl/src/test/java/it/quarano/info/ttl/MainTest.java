/*
 * Drives the TNTLimiter plugin through the console Server: before every test a fresh server on a
 * temporary folder loads the compiled classes with standard output captured, and type replays
 * console lines and returns only what they printed. A place, pickup or drop line becomes an event
 * that the plugin's handlers may cancel, after which the server prints the line with ": cancelled"
 * or ": done", so the tests read the plugin's decision straight from the text.
 */
package it.quarano.info.ttl;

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
        System.setOut(new PrintStream(console, true, "UTF-8"));
        server = new Server(folder);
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
        // No reset, so the enable line printed during load is expected too.
        assertEquals("INFO: [TNTLimiter] Plugin enabled!\nINFO: [TNTLimiter] Plugin disabled!\n", console.toString("UTF-8"));
    }

    @Test
    void info() throws Exception {
        assertEquals("INFO: [TNTLimiter] Plugin TNT limiter by tmarlow\n", type("ttj"));
    }

    @Test
    void reload() throws Exception {
        Files.write(new File(server.folder, "TNTLimiter/config.yml").toPath(), "Settings: {enable: false}".getBytes());
        // ttjr must reread the file written after load, since the placement is done here but
        // cancelled in place with the default configuration.
        assertEquals("INFO: [TNTLimiter] Plugin reloaded!\nplace bob TNT: done\n", type("ttjr", "place bob TNT"));
    }

    @Test
    void place() throws Exception {
        assertEquals("bob: §cYou may not place TNT!\nbob hears VILLAGER_NO\nbob sees CRIT\nplace bob TNT: cancelled\n", type("place bob TNT"));
    }

    @Test
    void pickup() throws Exception {
        // STONE passes; TNT is cancelled until bob holds ttl.pickup, and unlike drop the refusal
        // sends bob no message.
        assertEquals("pickup bob STONE: done\npickup bob TNT: cancelled\npickup bob TNT: done\n",
                type("pickup bob STONE", "pickup bob TNT", "perm bob ttl.pickup", "pickup bob TNT"));
    }

    @Test
    void drop() throws Exception {
        assertEquals("drop bob STONE: done\nbob: §cYou may not drop TNT!\nbob hears VILLAGER_NO\ndrop bob TNT: cancelled\n",
                type("drop bob STONE", "drop bob TNT"));
    }
}
