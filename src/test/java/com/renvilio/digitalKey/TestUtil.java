package com.renvilio.digitalKey;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import stubserver.SaasServer;

/**
 * What the tests share: the stand-in server with the app pointed at it, and waiting for work that
 * other threads hand back to the main looper.
 */
public final class TestUtil {

    private TestUtil() {
    }

    public static SaasServer startServer() throws Exception {
        SaasServer server = SaasServer.start("stubs/server-data.json");
        // Each call overwrites the property, so it names the server started last.
        System.setProperty("digitalKey.server", server.getBaseUrl());
        return server;
    }

    /**
     * Runs the main looper for the given real time, so that work other threads hand back arrives.
     */
    public static void runFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        // Reuses waitFor, so its 10 s limit applies: runFor(15000) fails after about 10 s instead
        // of returning.
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /**
     * Runs the main looper until the condition holds, for at most 10 s.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs every task already due on the main looper, including ones other threads posted
            // since the last pass.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in 10 s");
            }
            try {
                // The pause lets other threads post work between passes. The condition is tested
                // before the deadline, so a condition true on the last pass still returns.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
