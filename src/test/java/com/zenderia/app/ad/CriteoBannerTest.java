/*
 * Runs one CriteoBannerAd for zone 2001 against the AdServer that CriteoTestSupport starts and
 * points the SDK at, and follows that banner through its whole life in a single test. The banner
 * loads into its WebView child. The WebView's client keeps the banner's own URL and hands other
 * links to an outside activity, logging an "a" callback and a click hit on the server. Advancing
 * the main looper's clock triggers a refresh, a screen-off broadcast stops further refreshes, and
 * CriteoBannerLifecycle's onDestroy reaches the WebView. Every step asserts on the Listener's call
 * log, so the expected lists count all earlier callbacks and the steps must stay in this order.
 */
package com.zenderia.app.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;

import androidx.test.core.app.ApplicationProvider;

import com.criteo.view.CriteoBannerAd;
import com.zenderia.app.ad.banner.CriteoBannerLifecycle;

import adserver.AdServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;

/** The Criteo banner: loads its zone's ad, refreshes as the remote config says, opens clicked links outside. */
@RunWith(RobolectricTestRunner.class)
public class CriteoBannerTest {

    /**
     * Started before each test and stopped after it, so no SDK state or request log carries over
     * between tests.
     */
    private AdServer server;

    @Before
    public void setUp() throws Exception {
        server = CriteoTestSupport.start();
    }

    @After
    public void tearDown() {
        CriteoTestSupport.stop(server);
    }

    @Test
    public void bannerLoadsRefreshesAndOpensClicksOutside() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        CriteoBannerAd banner = new CriteoBannerAd(app);
        CriteoTestSupport.Listener listener = new CriteoTestSupport.Listener();
        banner.load(2001, listener);
        // load returns before the ad arrives; await pumps the main looper until the listener logs
        // a first callback, or gives up after 10 s and lets the next assertion fail.
        CriteoTestSupport.await(() -> !listener.calls.isEmpty());

        assertEquals(Arrays.asList("c BANNER"), listener.calls);
        // Child 0 is cast to WebView; its shadow records the last loadDataWithBaseURL call, whose
        // base URL is the banner endpoint and whose HTML holds the landing link.
        WebView webView = (WebView) banner.getChildAt(0);
        String bannerUrl = server.url() + "/criteo/ad/banner";
        assertEquals(bannerUrl, shadowOf(webView).getLastLoadDataWithBaseURL().baseUrl);
        assertTrue(shadowOf(webView).getLastLoadDataWithBaseURL().data.contains("/landing/criteo-banner"));

        // the banner's own pages stay in it; a link elsewhere opens outside and counts as a click
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, bannerUrl + "?page=2"));
        // true means the client took the URL itself, so an activity must have been started with
        // it.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, server.url() + "/landing/criteo-banner"));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(server.url() + "/landing/criteo-banner", opened.getDataString());
        assertTrue(listener.calls.contains("a BANNER"));
        // The click hit reaches the server on another thread, so the test waits for it before
        // asserting.
        CriteoTestSupport.await(() -> server.hits().contains("click criteo-banner"));
        assertTrue(server.hits().contains("click criteo-banner"));

        // autorefresh every 30 s (the config's period), until the screen goes off
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        // After 30 s of looper time the refresh fires, and the log then holds three calls: the
        // first load, the click, and the refreshed load.
        CriteoTestSupport.await(() -> listener.calls.size() == 3);
        assertEquals(Arrays.asList("c BANNER", "a BANNER", "c BANNER"), listener.calls);
        // After screen-off, a further 60 s of looper time, a real 200 ms pause for background work
        // and one more idle must add no callback, so the size stays at 3.
        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, listener.calls.size());

        // the app's lifecycle drives the banner's WebView
        new CriteoBannerLifecycle(banner).onDestroy();
        // The shadow's destroy flag shows that the lifecycle's onDestroy reached the WebView.
        assertTrue(shadowOf(webView).wasDestroyCalled());
    }
}
