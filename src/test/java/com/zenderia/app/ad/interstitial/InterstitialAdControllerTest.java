/*
 * Checks that InterstitialAdController asks the ad networks in the order set by the
 * interstitial_ad_types remote-config default and moves to the next after a no-fill. AdNetworks
 * records requests and lets the test make AdMob not fill. The controller reports to a Handler on
 * the main looper, and the test collects the message codes it receives. The test waits for message
 * 106, checks the request order, then calls show and expects 101 as the last message.
 */
package com.zenderia.app.ad.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.zenderia.app.StandIn;
import com.zenderia.app.base.ThemedActivityTest;

import adnetwork.AdNetworks;
import community.server.CommunityServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The exit ad: the networks are tried in the order the setting gives, the next one after a no-fill. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialAdControllerTest {

    private CommunityServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        // AdNetworks keeps fill settings and requests across tests, so it is reset on both sides,
        // and tearDown also empties the config defaults.
        AdNetworks.reset();
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
        AdNetworks.reset();
        FirebaseRemoteConfig.getInstance().setDefaults(Collections.emptyMap());
    }

    @Test
    public void typesFollowTheSettingAndFallThroughANoFill() throws Exception {
        // With "4,2,3", the request log shows AdMob asked first and Cauly second.
        FirebaseRemoteConfig.getInstance().setDefaults(Collections.singletonMap("interstitial_ad_types", "4,2,3"));
        AdNetworks.setFill("admob", false);
        ThemedActivityTest.Screen activity = Robolectric.buildActivity(ThemedActivityTest.Screen.class).setup().get();
        List<Integer> messages = new ArrayList<>();
        // The callback returns List.add's result, true, so each message counts as handled.
        Handler handler = new Handler(Looper.getMainLooper(), message -> messages.add(message.what));

        InterstitialAdController controller = new InterstitialAdController(activity, handler);
        controller.load();
        long end = System.currentTimeMillis() + 10_000;
        // Polls for up to 10 s, idling the looper between checks, until the controller has posted
        // 106.
        while (!messages.contains(106) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }

        // AdMob first, as set; its no-fill moves on to Cauly, which fills, so TNK is never asked
        assertEquals(Arrays.asList("admob:interstitial", "cauly:interstitial"), AdNetworks.requests());
        assertTrue(controller.getCaulyReady());

        controller.show();
        // One idle delivers the message that show posts.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Integer.valueOf(101), messages.get(messages.size() - 1));
    }
}
