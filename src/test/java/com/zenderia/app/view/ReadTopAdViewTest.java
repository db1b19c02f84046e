/*
 * Robolectric tests of ReadTopAdView, with AdNetworks recording each ad request and setting
 * whether a network fills. Its state is reset before and after each test so no test sees another's
 * requests or fill settings. load builds the view on a themed screen and calls updateAd. The tests
 * then check which requests were made, in order, and which ad view became the slot's child.
 */
package com.zenderia.app.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.mocoplex.adlib.AdlibAdViewContainer;
import com.mocoplex.adlib.platform.banner.AdlibAdBanner;
import com.zenderia.app.R;
import com.zenderia.app.base.ThemedActivityTest;
import com.zenderia.app.read.ItemOptions;

import adnetwork.AdNetworks;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

/** The ad above a post: AdMob's native ad, or the next loader of the chain (Adlib) when AdMob has none. */
@RunWith(RobolectricTestRunner.class)
public class ReadTopAdViewTest {

    @Before
    public void setUp() {
        AdNetworks.reset();
    }

    @After
    public void tearDown() {
        AdNetworks.reset();
    }

    @Test
    public void nativeAdIsShown() {
        ReadTopAdView slot = load();

        // With fill left at its default, only the AdMob native request is made and no further
        // loader is asked.
        assertEquals(Collections.singletonList("admob:native"), AdNetworks.requests());
        assertTrue(slot.getChildAt(0) instanceof UnifiedNativeAdView);
        TextView title = slot.findViewById(R.id.read_top_native_title);
        assertEquals("AD · AdMob", title.getText().toString());
    }

    @Test
    public void noFillFallsThroughToTheNextLoader() {
        // With AdMob set to no fill, its request finds no ad and the view asks the next loader.
        AdNetworks.setFill("admob", false);
        ReadTopAdView slot = load();

        assertEquals(Arrays.asList("admob:native", "adlib:banner"), AdNetworks.requests());
        // Exactly one child: the AdMob attempt leaves nothing behind in the slot.
        assertEquals(1, slot.getChildCount());
        ViewGroup container = (ViewGroup) slot.getChildAt(0);
        assertTrue(container instanceof AdlibAdViewContainer);
        // The Adlib banner sits inside its container rather than directly in the slot.
        assertTrue(container.getChildAt(0) instanceof AdlibAdBanner);
    }

    private static ReadTopAdView load() {
        ThemedActivityTest.Screen activity = Robolectric.buildActivity(ThemedActivityTest.Screen.class).setup().get();
        ReadTopAdView slot = new ReadTopAdView(activity);
        slot.updateAd(new ItemOptions("writer", false, false));
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(Looper.getMainLooper()).idle();
        return slot;
    }
}
