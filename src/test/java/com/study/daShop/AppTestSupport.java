package com.study.daShop;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

import stubapi.StubApiServer;

/**
 * Runs the stub server for the app and lets the main thread take in what the server answered.
 */
public class AppTestSupport {

    public static void startServer() throws Exception {
        StubApiServer.startForApp();
    }

    /**
     * Runs the main looper until the condition holds, failing after five seconds.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out");
    }
}
