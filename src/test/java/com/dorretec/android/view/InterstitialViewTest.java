/*
 * Starts the interstitial activity with the launcher's extras against a local ad server that each
 * test starts and stops, then checks what the activity reports. Every broadcast sent under the
 * four watched actions is recorded in arrival order, with its finish value or error type appended,
 * so assertions compare plain strings such as "FINISH 1". showInterstitial builds the activity and
 * waits until both the chargeable broadcast and the server's impression hit have arrived. The two
 * tests continue from that shown state with a click on the image or on the close icon.
 */
package com.dorretec.android.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import adserver.AdServer;
import app.ads.image.AdImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The image interstitial started with its extras, against the ad server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialViewTest {
    private static final String ACTION = "com.dorretec.android.action.";
    private AdServer server;
    private Application app;
    /**
     * Written by the receiver and read by the wait conditions and assertions; its order is the
     * order in which broadcasts arrived.
     */
    private final List<String> broadcasts = new ArrayList<>();

    @Before
    public void start() throws Exception {
        server = AdServer.start(0);
        // The image loader's interstitial base URL is pointed at this server before any activity
        // starts, so image fetches under that base go to it too.
        AdImageLoader.BaseUrls.INTER_BASE_URL = server.url() + "/sdkimage/inter/";
        app = RuntimeEnvironment.getApplication();
        IntentFilter filter = new IntentFilter();
        // Only these four actions reach the receiver, so any other broadcast the activity sends
        // never shows up in the list.
        for (String action : new String[] {"CHARGEABLE", "ADCLICK", "FINISH", "ADERROR"}) filter.addAction(ACTION + action);
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // The shared prefix is cut off so entries hold the bare action name: an ADERROR
                // intent whose aderror_type is 0 is recorded as "ADERROR 0".
                String action = intent.getAction().substring(ACTION.length());
                // hasExtra is checked first, so the -1 default is never appended; intents without
                // either extra are recorded as the bare name, e.g. "CHARGEABLE".
                if (intent.hasExtra("adfinish_value")) action += " " + intent.getIntExtra("adfinish_value", -1);
                if (intent.hasExtra("aderror_type")) action += " " + intent.getIntExtra("aderror_type", -1);
                broadcasts.add(action);
            }
        }, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    @After
    public void stop() {
        // start creates a new server for every test, so each one is stopped here.
        server.stop();
    }

    private void await(BooleanSupplier done) throws InterruptedException {
        // Hands the server, a limit of 30000, a message built from the broadcasts recorded so far,
        // and the condition to the shared wait helper.
        AdSdkStandIn.await(server, 30000, () -> "broadcasts " + broadcasts, done);
    }

    /** The extras the SDK's launcher puts (the seed's inter1 ad), the creative as its view info. */
    private ActivityController<InterstitialView> showInterstitial() throws InterruptedException {
        // Both tracking URLs carry s=inter1 with the event after e=, so the server records hits
        // such as "imp inter1" and "click inter1", which the tests wait for.
        String track = server.url() + "/track?s=inter1&e=";
        Intent intent = new Intent(app, InterstitialView.class)
                .putExtra("sspimp", track + "imp").putExtra("sspclick", track + "click")
                .putExtra("landingurl", server.url() + "/landing/inter1")
                .putExtra("mediatype", 1).putExtra("width", 320).putExtra("height", 480)
                .putExtra("viewinfo", server.url() + "/creative/cc6633_320x480.png");
        // setup() runs create, start and resume, so the activity begins loading and reporting at
        // once.
        ActivityController<InterstitialView> controller = Robolectric.buildActivity(InterstitialView.class, intent).setup();
        // Both signals are awaited because the broadcast and the server hit arrive independently
        // of each other.
        await(() -> broadcasts.contains("CHARGEABLE") && server.hits().contains("imp inter1"));
        // The first recorded broadcast must be ADERROR with type 0, which comes ahead of
        // CHARGEABLE.
        assertEquals("ADERROR 0", broadcasts.get(0));
        assertTrue(controller.get().backgroundImage.getDrawable() != null);
        return controller;
    }

    @Test
    public void clickReportsItAndOpensTheLandingPage() throws Exception {
        InterstitialView view = showInterstitial().get();
        view.backgroundImage.performClick();
        // A one-element array gives the lambda a slot it can fill, since a local variable used
        // inside it cannot be reassigned.
        Intent[] opened = new Intent[1];
        // The page may open before the click's report arrives: the intent is kept once taken.
        await(() -> (opened[0] != null || (opened[0] = shadowOf(app).getNextStartedActivity()) != null) && server.hits().contains("click inter1"));
        // The landing URL from the "landingurl" extra is the data of the opened intent.
        assertEquals(server.url() + "/landing/inter1", opened[0].getDataString());
        assertTrue(broadcasts.contains("ADCLICK"));
        assertTrue(view.isFinishing());
    }

    @Test
    public void closeIconClosesItWithItsFinishBroadcasts() throws Exception {
        ActivityController<InterstitialView> controller = showInterstitial();
        // The close icon's drawable can load after the chargeable broadcast, so it is awaited on
        // its own before the click.
        await(() -> controller.get().adImage.getDrawable() != null);
        controller.get().adImage.performClick();
        assertTrue(controller.get().isFinishing());
        // Running the remaining lifecycle lets any broadcasts sent while stopping or destroying be
        // recorded too.
        controller.pause().stop().destroy();
        // Running the main looper delivers queued broadcasts before the list is read.
        shadowOf(Looper.getMainLooper()).idle();
        // Only the last two entries are compared, because earlier ones were already checked;
        // closing must end with FINISH 0 followed by FINISH 1.
        assertEquals(List.of("FINISH 0", "FINISH 1"), broadcasts.subList(broadcasts.size() - 2, broadcasts.size()));
    }
}
