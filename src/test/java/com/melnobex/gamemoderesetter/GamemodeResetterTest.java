/*
 * Runs the plug-in end to end on the stub Server: start loads the built classes from
 * target/classes with a temporary plugins folder, run sends one console line and returns what was
 * printed, and config reads the plug-in's saved config.yml. Tests that need a restart or a console
 * that denies permission assign a new Server and call start again, so the plug-in loads again over
 * the files the earlier load left.
 */
package com.melnobex.gamemoderesetter;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class GamemodeResetterTest {
    private static final String ID = "069a79f4-44e9-4726-a5be-fca90e38aaf5";

    @TempDir
    Path plugins;
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private Server server = new Server(new PrintStream(out));

    @BeforeEach
    void start() throws Exception {
        server.load(new File("target/classes"), plugins.toFile());
    }

    private String run(String line) throws Exception {
        // Clearing first makes the result hold only this line's output, since one buffer is shared
        // by every Server a test builds.
        out.reset();
        server.handle(line);
        return out.toString();
    }

    private String config() throws Exception {
        return Files.readString(plugins.resolve("GamemodeResetter/config.yml"));
    }

    @Test
    void enableWritesDefaultConfigAndLoadsQueue() throws Exception {
        assertEquals("to-be-reset: []\nlog: []\n", config());
        Files.writeString(plugins.resolve("GamemodeResetter/config.yml"), "to-be-reset: [" + ID + "]\n");
        // The new Server re-enables the plug-in over the same folder, so the list must come from
        // the file written just above.
        server = new Server(new PrintStream(out));
        start();
        String list = run("resetgamemode list");
        assertTrue(list.contains(ID));
        // No raw ampersand may reach the console, so the codes must be translated before the text
        // is sent.
        assertFalse(list.contains("&"));
    }

    @Test
    void addSavesOnceAndRejectsBadUuids() throws Exception {
        assertTrue(run("resetgamemode add " + ID).contains("Successfully set " + ID));
        assertTrue(config().contains(ID));
        assertTrue(run("resetgamemode add " + ID).contains("already pending"));
        assertTrue(run("resetgamemode add x").contains("Invalid UUID"));
        assertTrue(run("resetgamemode add").contains("Invalid UUID"));
    }

    @Test
    void removeUnsavesOnlyQueuedUuids() throws Exception {
        run("resetgamemode add " + ID);
        assertTrue(run("resetgamemode remove " + ID).contains("Successfully removed " + ID));
        assertFalse(config().contains(ID));
        assertTrue(run("resetgamemode remove " + ID).contains("Target is not set to be reset!"));
        assertTrue(run("resetgamemode remove x").contains("Invalid UUID"));
    }

    @Test
    void usageAndPermission() throws Exception {
        assertTrue(run("resetgamemode").contains("Available commands"));
        // This console denies every permission, and start loads the plug-in again against it.
        server = new Server(new PrintStream(out)) {
            @Override
            public boolean hasPermission(String name) {
                return false;
            }
        };
        start();
        assertEquals("", run("resetgamemode add " + ID));
        assertFalse(config().contains(ID));
    }

    @Test
    void joinResetsQueuedPlayerOnce() throws Exception {
        run("resetgamemode add " + ID);
        // Stub players join in CREATIVE, so SURVIVAL proves a reset; the second join stays
        // CREATIVE because the entry left to-be-reset.
        assertEquals(ID + " SURVIVAL\n", run("join " + ID));
        assertTrue(config().startsWith("to-be-reset: []\nlog: ['Reset " + ID));
        assertEquals(ID + " CREATIVE\n", run("join " + ID));
    }
}
