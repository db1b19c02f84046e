/*
 * Shared setup for the view tests. start brings up an AdServer on a free port with both ServerUrls
 * hosts pointed at it. host gives a fully set-up Activity with a stored ad id and conf_period 1.
 * await polls a condition while moving the main looper's clock. Each test stops its server itself
 * in its @After.
 */
package com.dorretec.android.view;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import ad.request.ServerUrls;
import adserver.AdServer;
import app.ads.AdManager;
import app.data.AdDataReader;

import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

import org.robolectric.Robolectric;

/** For the ad SDK's view tests: the ad server stand-in with the SDK pointed at it, and a host screen with an ad id. */
final class AdSdkStandIn {
    /**
     * No instances are made; only the static helpers are used.
     */
    private AdSdkStandIn() {
    }

    static AdServer start() throws IOException {
        AdServer server = AdServer.start(0);
        ServerUrls.setMtagHost(server.url());
        ServerUrls.setSspHost(server.url());
        return server;
    }

    static Activity host() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new AdDataReader(activity).putValue("ad_id", "test-ad-id");
        AdManager.getInstance().putString(activity, "conf_period", "1");
        return activity;
    }

    /** Runs the main looper 50 ms at a time until done; past the time it fails with what the test heard. */
    static void await(AdServer server, long millis, Supplier<String> heard, BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (!done.getAsBoolean()) {
            // idleFor moves the looper clock 50 ms each turn, so delayed posts such as refresh
            // timers come due, while millis bounds the real time spent.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (System.currentTimeMillis() > end) fail("no answer; " + heard.get() + ", hits " + server.hits());
            Thread.sleep(20);
        }
    }
}
