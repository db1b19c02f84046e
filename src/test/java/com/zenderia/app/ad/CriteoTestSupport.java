/*
 * Shared setup for the Criteo tests. start and stop bracket each test: they run an AdServer on a
 * free port, publish its URL in the zenderia.criteo system property, and clear
 * ConfigParser.current and RequestManager, so every test begins with no config, cache or failure
 * count. await pumps the main looper with short sleeps, and Listener records every callback as
 * text for assertions that depend on order.
 */
package com.zenderia.app.ad;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.criteo.b_2.b_3;
import com.criteo.model.AdFormat;
import com.criteo.network.RequestManager;
import com.criteo.parser.ConfigParser;

import adserver.AdServer;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

/** For the Criteo tests: the ad server stand-in with the SDK pointed at it, a listener that logs its calls, waiting. */
final class CriteoTestSupport {

    private CriteoTestSupport() {
    }

    static AdServer start() throws IOException {
        // Port 0 lets the system pick a free port; url() includes the chosen one.
        AdServer server = AdServer.start(0);
        System.setProperty("zenderia.criteo", server.url());
        ConfigParser.current = null;
        RequestManager.reset();
        return server;
    }

    static void stop(AdServer server) {
        server.stop();
        // Clearing the property and the static SDK state after stopping keeps a later test from
        // reaching a server that is gone.
        System.clearProperty("zenderia.criteo");
        ConfigParser.current = null;
        RequestManager.reset();
    }

    /** Runs the main looper until the condition holds, 10 s at most. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        // On timeout the loop just returns; callers assert afterwards, so a timeout shows up as a
        // failed assertion rather than an exception.
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    /** Logs each callback as its letter and format, e.g. "c NATIVE". */
    static final class Listener implements b_3 {
        /**
         * Copy-on-write, because callbacks may be added off the test thread while await reads the
         * list.
         */
        final List<String> calls = new CopyOnWriteArrayList<>();

        public void a(AdFormat f) { calls.add("a " + f); }
        public void b(AdFormat f) { calls.add("b " + f); }
        public void c(AdFormat f) { calls.add("c " + f); }
        public void d(AdFormat f) { calls.add("d " + f); }
        public void e(AdFormat f) { calls.add("e " + f); }
        public void f(AdFormat f) { calls.add("f " + f); }
        public void g(AdFormat f) { calls.add("g " + f); }
        public void h(AdFormat f) { calls.add("h " + f); }
    }
}
