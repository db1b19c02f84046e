/*
 * Checks how the Criteo SDK's remote config, held statically in ConfigParser.current, is fetched,
 * merged and applied. The first test loads native ads through r against the AdServer and reads the
 * server's request log to see the answer cache and the pause after failures. The second test feeds
 * JSON straight to the parser. Because current is static, CriteoTestSupport clears it before and
 * after each test.
 */
package com.zenderia.app.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.test.core.app.ApplicationProvider;

import com.criteo.model.RemoteConfig;
import com.criteo.parser.ConfigParser;
import com.criteo.view.r;

import adserver.AdServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/** Criteo's remote config: fetched before the first ad, its ad endpoint, request filter and answer cache applied. */
@RunWith(RobolectricTestRunner.class)
public class CriteoConfigTest {

    private AdServer server;

    @Before
    public void setUp() throws Exception {
        server = CriteoTestSupport.start();
    }

    @After
    public void tearDown() {
        CriteoTestSupport.stop(server);
    }

    /**
     * Builds an r for the zone, calls c on it, waits for the listener's first callback and returns
     * it, such as "c NATIVE" or "b NATIVE".
     */
    private String load(int zone) throws InterruptedException {
        CriteoTestSupport.Listener listener = new CriteoTestSupport.Listener();
        new r(ApplicationProvider.getApplicationContext(), zone, listener).c();
        CriteoTestSupport.await(() -> !listener.calls.isEmpty());
        return listener.calls.get(0);
    }

    @Test
    public void configIsFetchedAndItsCacheAndFilterApply() throws Exception {
        assertEquals("c NATIVE", load(1001));
        RemoteConfig config = ConfigParser.current;
        assertEquals(server.url() + "/criteo/ad", config.getEndpoint());
        assertTrue(config.isAutorefresh());
        assertEquals(30, config.getAutorefreshPeriod());

        // the zone's answer is cached: the second ad comes without a request, and the config isn't fetched again
        assertEquals("c NATIVE", load(1001));
        // assertSame proves the parser kept the same RemoteConfig object, and the log shows a
        // single request for zone 1001 even though two ads were loaded.
        assertSame(config, ConfigParser.current);
        assertEquals(Collections.singletonList("native 1001"), server.criteoRequests());

        // after try_max_requests (3) failures in a row, requests pause
        for (int i = 0; i < 3; i++) {
            // Zone 9999 gives "b" three times, each from a real request; the fourth load, for zone
            // 1002, also gives "b" but adds no request, as the four-entry log shows.
            assertEquals("b NATIVE", load(9999));
        }
        assertEquals("b NATIVE", load(1002));
        assertEquals(Arrays.asList("native 1001", "native 9999", "native 9999", "native 9999"), server.criteoRequests());
    }

    @Test
    public void secondEntryOverridesPerKeyAndABrokenCacheSectionKeepsTheOldConfig() {
        // The second entry overrides key by key: banner.autorefresh_period goes from 20 to 40,
        // while autorefresh and the endpoint, set only in the first entry, are kept; numbers given
        // as strings are read as ints.
        ConfigParser.parseSettingsArray("[{\"request\":{\"endpoint\":\"http://one\"},\"banner\":{\"autorefresh\":true,\"autorefresh_period\":\"20\"}},"
                + "{\"banner\":{\"autorefresh_period\":\"40\"},\"filter\":{\"enabled\":true,\"try_max_requests\":\"2\"}}]");
        RemoteConfig merged = ConfigParser.current;
        assertEquals("http://one", merged.getEndpoint());
        assertTrue(merged.isAutorefresh());
        assertEquals(40, merged.getAutorefreshPeriod());
        assertEquals(2, merged.getTryMaxRequests());

        // A settings object whose cache section is empty leaves current as the merged object, and
        // that object is not expired.
        ConfigParser.parseSettings("{\"request\":{\"endpoint\":\"http://two\"},\"cache\":{}}");
        assertSame(merged, ConfigParser.current);
        assertFalse(merged.isExpired());
    }
}
