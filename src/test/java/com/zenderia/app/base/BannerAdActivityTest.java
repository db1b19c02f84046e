/*
 * Checks that BannerAdActivity.attachAdView puts an AdlibAdBanner into the container it is given
 * and records exactly one "adlib:banner" request with AdNetworks. This happens only when the
 * subclass returns true from isBannerEnabled. The default subclass must request nothing and leave
 * the container empty. AdNetworks keeps its recorded requests between calls, so it is reset before
 * and after every test.
 */
package com.zenderia.app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.mocoplex.adlib.AdlibAdViewContainer;
import com.mocoplex.adlib.platform.banner.AdlibAdBanner;

import adnetwork.AdNetworks;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** The Adlib banner of a screen on the BannerAdActivity chain: shown in the container it is given, when enabled. */
@RunWith(RobolectricTestRunner.class)
public class BannerAdActivityTest {

    /** A screen with its banner on, as a subclass enables it. */
    public static class BannerScreen extends BannerAdActivity {
        @Override
        protected boolean isBannerEnabled() {
            return true;
        }

        @Override
        protected String getAdUnitId() {
            // The ad unit id only has to be non-empty here; the request recorded is "adlib:banner"
            // whatever this value is.
            return "adlib-screen";
        }
    }

    /** The default: banners off. */
    public static class PlainScreen extends BannerAdActivity {
    }

    @Before
    public void setUp() {
        AdNetworks.reset();
    }

    @After
    public void tearDown() {
        AdNetworks.reset();
    }

    @Test
    public void enabledBannerFillsItsContainer() {
        BannerScreen activity = Robolectric.buildActivity(BannerScreen.class).setup().get();
        AdlibAdViewContainer container = new AdlibAdViewContainer(activity);
        activity.setContentView(container);

        activity.attachAdView(container);
        // Idles the main looper so any ad load that attachAdView posted has run before the checks.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Collections.singletonList("adlib:banner"), AdNetworks.requests());
        assertTrue(container.getChildAt(0) instanceof AdlibAdBanner);
    }

    @Test
    public void bannerOffByDefault() {
        PlainScreen activity = Robolectric.buildActivity(PlainScreen.class).setup().get();
        AdlibAdViewContainer container = new AdlibAdViewContainer(activity);

        activity.attachAdView(container);
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(AdNetworks.requests().isEmpty());
        // A child count of zero shows no banner view was added, not only that no request was
        // recorded.
        assertEquals(0, container.getChildCount());
    }
}
