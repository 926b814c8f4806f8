package com.NorroRa.AutoRemoveBackgroundChanger;

import android.os.Looper;

import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import stubs.SettingsServer;

import static org.robolectric.Shadows.shadowOf;

/** One settings-server stand-in per test JVM, with the sample settings; its address reaches the app as the native stand-in reads it. */
public class TestServer {
    private static SettingsServer server;

    public static synchronized SettingsServer start() {
        if (server == null) {
            try {
                server = new SettingsServer(Path.of("stubs/settings-server/sample-settings.json"), 0);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("autoback.settings.url", server.baseUrl + "/");
        }
        return server;
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
