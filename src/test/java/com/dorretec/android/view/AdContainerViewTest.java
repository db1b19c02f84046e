/*
 * Exercises AdContainerView's interstitial flow against a local AdServer. load builds the view
 * with slot codes, collects each onItemChanged type into events, and starts loading. The first
 * test follows the intent the view starts into InterstitialView and checks its extras and cached
 * image. It then runs that activity to see the impression and the click reach both the listener
 * and the server. The second test checks the no-ad code.
 */
package com.dorretec.android.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import adserver.AdServer;
import app.ads.image.AdImageLoader;
import app.listener.ViewEventListener;

import java.io.File;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The interstitial placement: its request, the interstitial it starts, and the broadcasts it hears back. */
@RunWith(RobolectricTestRunner.class)
public class AdContainerViewTest {
    private AdServer server;
    private Activity activity;
    private final List<Integer> events = new ArrayList<>();

    @Before
    public void start() throws Exception {
        server = AdSdkStandIn.start();
        // Interstitial image URLs built from this base now go to the local server.
        AdImageLoader.BaseUrls.INTER_BASE_URL = server.url() + "/sdkimage/inter/";
        activity = AdSdkStandIn.host();
    }

    @After
    public void stop() {
        server.stop();
    }

    private void await(BooleanSupplier done) throws InterruptedException {
        AdSdkStandIn.await(server, 30000, () -> "events " + events, done);
    }

    private AdContainerView load(String slot) {
        AdContainerView view = new AdContainerView(activity);
        view.setAdCodes("pub1", "med1", slot);
        view.setAdListener(new ViewEventListener() {
            @Override public void onViewClick(View v) { }
            @Override public void onViewLongClick(View v) { }
            @Override public void onItemChanged(View v, int type) { events.add(type); }
            @Override public void onCheckChanged(View v, boolean checked) { }
        });
        activity.setContentView(view);
        view.loadAd();
        return view;
    }

    @Test
    public void interstitialIsCachedShownAndItsClickHeard() throws Exception {
        load("inter1");
        // A one-slot array lets the lambda keep the intent it took, since getNextStartedActivity
        // hands out each intent only once.
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        assertEquals(InterstitialView.class.getName(), started[0].getComponent().getClassName());
        assertEquals(server.url() + "/landing/inter1", started[0].getStringExtra("landingurl"));
        assertEquals(1, started[0].getIntExtra("mediatype", 0));
        // viewinfo holds a file URI. Canonical paths are compared so that different spellings of
        // the same directory still match.
        File cached = new File(URI.create(started[0].getStringExtra("viewinfo")));
        assertEquals(new File(activity.getFilesDir(), "exampleco/pub1/med1/inter1/inter/image/cc6633_320x480.png").getCanonicalPath(), cached.getCanonicalPath());
        assertTrue(cached.length() > 0);

        InterstitialView interstitial = Robolectric.buildActivity(InterstitialView.class, started[0]).setup().get();
        await(() -> events.contains(1) && server.hits().contains("imp inter1"));
        interstitial.backgroundImage.performClick();
        await(() -> events.contains(3) && server.hits().contains("click inter1"));
        // The listener heard exactly 0, then 1 after the interstitial appeared, then 3 after the
        // click.
        assertEquals(List.of(0, 1, 3), events);
    }

    @Test
    public void noAdAnswerIsReportedAsNoAd() throws Exception {
        load("none");
        await(() -> !events.isEmpty());
        // For section none, -300 is the only event heard.
        assertEquals(List.of(-300), events);
    }
}
