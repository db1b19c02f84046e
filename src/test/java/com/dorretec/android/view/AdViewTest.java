/*
 * Runs the banner AdView against a local AdServer. showBanner places a banner with slot codes,
 * records onItemChanged types and starts loading. The first test follows the banner through its
 * first impression, a refresh that brings a second one, and a tap that opens the landing page. The
 * second test requires a slot with no ad to report -300 first. All waiting goes through
 * AdSdkStandIn.await with 10 s of real time.
 */
package com.dorretec.android.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import adserver.AdServer;
import app.ads.image.AdImageLoader;
import app.listener.ViewEventListener;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The banner AdView on a screen, against the ad server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AdViewTest {
    private AdServer server;
    private Activity activity;
    private final List<Integer> events = new ArrayList<>();

    @Before
    public void start() throws Exception {
        server = AdSdkStandIn.start();
        // Banner image URLs built from this base now go to the local server.
        AdImageLoader.BaseUrls.BANNER_BASE_URL = server.url() + "/sdkimage/banner/";
        activity = AdSdkStandIn.host();
    }

    @After
    public void stop() {
        server.stop();
    }

    private void await(BooleanSupplier done) throws InterruptedException {
        AdSdkStandIn.await(server, 10000, () -> "events " + events, done);
    }

    /** The host's part: an image banner (media type 1) with its codes and a listener, on the screen, loading. */
    private AdView showBanner(String section) {
        AdView adView = new AdView(activity, 1, 0, 1);
        adView.setAdCodes("pub1", "med1", section);
        adView.setAdListener(new ViewEventListener() {
            @Override public void onViewClick(View v) { }
            @Override public void onViewLongClick(View v) { }
            @Override public void onItemChanged(View v, int type) { events.add(type); }
            @Override public void onCheckChanged(View v, boolean checked) { }
        });
        activity.setContentView(adView);
        adView.loadAd();
        return adView;
    }

    @Test
    public void bannerShowsItsAdReportsTheImpressionAndOpensTheLandingPage() throws Exception {
        AdView adView = showBanner("banner1");
        await(() -> events.contains(0) && server.hits().contains("imp banner1"));
        assertEquals(View.VISIBLE, adView.primaryAdLayout.getVisibility());
        // The creative was cached under the app's files.
        assertTrue(new java.io.File(adView.getCANONICAL_PATH() + "/mezzo/pub1/med1/banner1/image/3366cc_320x50.png").isFile());

        // The answer's refresh interval (60 s) brings the next ad and its impression.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        // Hits are counted rather than looked up: the first impression is already in the list, so
        // only a second one shows the refresh.
        await(() -> server.hits().stream().filter("imp banner1"::equals).count() == 2);

        long now = SystemClock.uptimeMillis();
        // Only ACTION_UP is sent, at point (1, 1) inside the layout, and that alone is enough for
        // the banner to open its link.
        adView.primaryAdLayout.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        Intent[] opened = new Intent[1];
        // Started activities are looked for on the application's shadow, not the activity's.
        await(() -> (opened[0] = shadowOf(activity.getApplication()).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, opened[0].getAction());
        assertEquals(server.url() + "/landing/banner1", opened[0].getDataString());
    }

    @Test
    public void noAdAnswerIsReportedAsNoAd() throws Exception {
        showBanner("none");
        await(() -> !events.isEmpty());
        // Only the first event is checked, so whatever follows it is left open.
        assertEquals(Integer.valueOf(-300), events.get(0));
    }
}
