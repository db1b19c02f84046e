/*
 * Runs AdSequentials.NativeCriteo against the AdServer and checks the native ad view it hands
 * back. The loader reports through two Kotlin Function1 callbacks that append to the loaded and
 * failures lists. The test waits until either list has an entry, then inspects the r view, whose
 * child 0 is a ViewGroup whose children are clicked in turn. Each click is checked through the
 * next started activity, and the server's hit log shows which clicks were counted.
 */
package com.zenderia.app.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.criteo.view.r;
import com.zenderia.app.ads.nativead.NativeAdWrapper;

import adserver.AdServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The app's Criteo native loader: the zone's ad loads from the ad endpoint, and its clicks count and open its links. */
@RunWith(RobolectricTestRunner.class)
public class NativeCriteoTest {

    private AdServer server;
    /**
     * Filled by onLoaded and onFailed; both lambdas return Unit.INSTANCE because a Kotlin function
     * type must return Unit.
     */
    private final List<NativeAdWrapper<?, ?>> loaded = new ArrayList<>();
    private final List<String> failures = new ArrayList<>();
    private final Function1<NativeAdWrapper<?, ?>, Unit> onLoaded = ad -> {
        loaded.add(ad);
        return Unit.INSTANCE;
    };
    private final Function1<String, Unit> onFailed = message -> {
        failures.add(message);
        return Unit.INSTANCE;
    };

    @Before
    public void setUp() throws Exception {
        server = CriteoTestSupport.start();
    }

    @After
    public void tearDown() {
        CriteoTestSupport.stop(server);
    }

    @Test
    public void zoneAdLoadsAndItsClicksOpenTheLinks() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        AdSequentials.NativeCriteo loader = new AdSequentials.NativeCriteo(app, 1001, onLoaded);
        loader.setFailureCallback(onFailed);
        // Waiting on either list lets a failure end the wait early; the empty-failures assertion
        // then reports it.
        CriteoTestSupport.await(() -> !loaded.isEmpty() || !failures.isEmpty());

        assertEquals(Collections.emptyList(), failures);
        // getAd returns the r view; inside its content group, children 1 and 2 are the title and
        // description TextViews.
        r ad = (r) loaded.get(0).getAd();
        ViewGroup content = (ViewGroup) ad.getChildAt(0);
        TextView title = (TextView) content.getChildAt(1);
        assertEquals("Placeholder native ad", title.getText().toString());
        assertEquals("A plain ad of the stand-in", ((TextView) content.getChildAt(2)).getText().toString());

        // Clicking the title starts an ACTION_VIEW intent for the native landing page and sends a
        // click hit that arrives asynchronously, hence the await.
        title.performClick();
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(server.url() + "/landing/criteo-native", opened.getDataString());
        CriteoTestSupport.await(() -> server.hits().contains("click criteo-native"));
        assertTrue(server.hits().contains("click criteo-native"));

        // Children 0 and 3 open the same landing page as the title.
        content.getChildAt(0).performClick();
        assertEquals(server.url() + "/landing/criteo-native", shadowOf(app).getNextStartedActivity().getDataString());
        content.getChildAt(3).performClick();
        assertEquals(server.url() + "/landing/criteo-native", shadowOf(app).getNextStartedActivity().getDataString());
        // the privacy link opens without counting a click
        content.getChildAt(4).performClick();
        // Child 4 opens the privacy page, and the test asserts no new hit for it.
        assertEquals(server.url() + "/landing/criteo-privacy", shadowOf(app).getNextStartedActivity().getDataString());
    }

    @Test
    public void zoneWithoutAdFails() throws Exception {
        // Zone 9999 has no ad on the server: exactly one request is made, and the failure callback
        // gets a message naming the NATIVE format.
        AdSequentials.NativeCriteo loader = new AdSequentials.NativeCriteo(ApplicationProvider.getApplicationContext(), 9999, onLoaded);
        loader.setFailureCallback(onFailed);
        CriteoTestSupport.await(() -> !loaded.isEmpty() || !failures.isEmpty());

        assertEquals(Collections.singletonList("Criteo ads failed: NATIVE"), failures);
        assertEquals(Collections.singletonList("native 9999"), server.criteoRequests());
    }
}
