/*
 * Runs EndingAdView, the exit-screen image ad, against a local AdServer. showEndingAd sets codes
 * and a 300 by 250 size, records onItemChanged types and starts loading. The first test waits for
 * event 0 and the impression hit and checks that the image became the container's background. It
 * then taps and expects a landing-page intent, with 3 as the last event. The second test expects
 * -300 first for a slot with no ad.
 */
package com.dorretec.android.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import adserver.AdServer;
import app.ads.image.AdImageLoader;
import app.listener.ViewEventListener;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The image ending ad on the host's exit screen, against the ad server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class EndingAdViewTest {
    private AdServer server;
    private Activity activity;
    private final List<Integer> events = new ArrayList<>();

    @Before
    public void start() throws Exception {
        server = AdSdkStandIn.start();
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

    private EndingAdView showEndingAd(String section) {
        EndingAdView adView = new EndingAdView(activity, 1);
        adView.setCodes("pub1", "med1", section);
        adView.setAdSize(300, 250);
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
    public void endingAdShowsReportsTheImpressionAndOpensTheLandingPageOnATap() throws Exception {
        EndingAdView adView = showEndingAd("ending1");
        await(() -> events.contains(0) && server.hits().contains("imp ending1"));
        // A background on container is how the test sees that the creative was drawn.
        assertNotNull(adView.container.getBackground());

        long now = SystemClock.uptimeMillis();
        // A full tap, DOWN then UP at the same time and point, is sent to the view itself.
        adView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        adView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        Intent[] opened = new Intent[1];
        await(() -> (opened[0] = shadowOf(activity.getApplication()).getNextStartedActivity()) != null);
        assertEquals(server.url() + "/landing/ending1", opened[0].getDataString());
        // The tap's own event is the last one heard, and it is 3.
        assertEquals(Integer.valueOf(3), events.get(events.size() - 1));
    }

    @Test
    public void noAdAnswerIsReportedAsNoAd() throws Exception {
        showEndingAd("none");
        await(() -> !events.isEmpty());
        // -300 must be the first event for section none.
        assertEquals(Integer.valueOf(-300), events.get(0));
    }
}
