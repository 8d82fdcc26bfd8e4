package com.pritaren.youyou.vote;

import android.os.Looper;

import org.robolectric.shadows.ShadowLooper;

import java.net.URI;
import java.util.concurrent.Callable;

import voteserver.VoteServer;

import static org.junit.Assert.fail;

/**
 * Starts the server stand-in on the port of the kingvote.base_url setting, once per JVM, and lets
 * the main looper run until the app's answers have arrived.
 */
public final class TestSupport {
    public static final float START_BALANCE = 100f;
    private static VoteServer sServer;

    public static synchronized void startServer() {
        if (sServer == null) {
            sServer = VoteServer.start(URI.create(System.getProperty("kingvote.base_url")).getPort(), START_BALANCE);
        }
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            if (condition.call()) return;
            Thread.sleep(20);
        }
        fail("condition not met in 10 s");
    }
}
