/*
 * Opens the read screen in Robolectric and searches its reply list for ad views, checking which
 * network filled each slot. AdNetworks records every request as a "network:kind" string such as
 * "admob:native" and holds a fill switch for each network. Each test starts from a fresh server,
 * reset AdNetworks, a cleared MainScreenAdTest ad cache and an empty Realm, and tearDown resets
 * the ad state again so one test's fills and requests don't carry into the next. RecyclerView
 * binds rows only when they are laid out, so the inRow helpers scroll to each position, idle the
 * main looper and force a layout before asking for its holder. settle repeats such a search until
 * it returns non-null or ten seconds pass.
 */
package com.zenderia.app.read;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.kakao.adfit.ads.ba.BannerAdView;
import com.mocoplex.adlib.platform.banner.AdlibAdBanner;
import com.zenderia.app.MainScreenAdTest;
import com.zenderia.app.PostReadActivity;
import com.zenderia.app.StandIn;
import com.zenderia.app.view.PostReadReplyAdView;
import com.zenderia.app.view.ReadTopAdView;

import adnetwork.AdNetworks;
import community.server.CommunityServer;

import io.realm.Realm;

import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The read screen's ads: the AdMob native above the post, the reply banner (AdFit as the settings choose), the native ad among the replies. */
@RunWith(RobolectricTestRunner.class)
public class ReadScreenAdTest {
    private CommunityServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        AdNetworks.reset();
        MainScreenAdTest.forgetAdCache();
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransaction(Realm::deleteAll);
        // Realm is closed right after the wipe, since this instance isn't opened in
        // try-with-resources.
        realm.close();
    }

    @After
    public void tearDown() throws Exception {
        StandIn.stop(server);
        AdNetworks.reset();
        MainScreenAdTest.forgetAdCache();
    }

    private static PostReadActivity open(String gallery, int no) {
        // The "gi" and "p" extras carry the gallery id and post number; setup() takes the activity
        // through create, start and resume so its list is built before the search starts.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PostReadActivity.class)
                .putExtra("gi", gallery).putExtra("p", no);
        return Robolectric.buildActivity(PostReadActivity.class, intent).setup().get();
    }

    /** The first row of the type holding a view of the kind, the list scrolled to it; null if none. */
    private static <T extends View> T inRow(PostReadActivity activity, Class<? extends View> row, Class<T> kind) {
        RecyclerView list = activity.mContentRecycler;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Scrolling, then idling the looper and laying out again, makes the row at i bound; a
            // position still without a holder comes back null and is skipped.
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            // The row class check keeps a matching view that sits inside another kind of row from
            // counting.
            if (holder != null && row.isInstance(holder.itemView)) {
                T found = MainScreenAdTest.find(holder.itemView, kind);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static <T> T settle(Supplier<T> found) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        T value;
        // Polls every 10 ms; after ten seconds it returns whatever the last call gave, null
        // included, which the callers' assertNotNull then catches.
        while ((value = found.get()) == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return value;
    }

    @Test
    public void theTopNativeAndTheReplyBannerAsTheSettingsChoose() throws Exception {
        PostReadActivity activity = open("programming", 1);
        assertNotNull(settle(() -> inRow(activity, ReadTopAdView.class, UnifiedNativeAdView.class)));
        // the reply port's choice is "b": AdFit
        assertNotNull(settle(() -> inRow(activity, PostReadReplyAdView.class, BannerAdView.class)));
        // The full request list is the failure message, so a failed check shows what was asked
        // for.
        assertTrue(AdNetworks.requests().toString(), AdNetworks.requests().contains("admob:native"));
        assertTrue(AdNetworks.requests().toString(), AdNetworks.requests().contains("adfit:banner"));
    }

    @Test
    public void theTopAdFallsThroughAnAdmobNoFillToAdlib() throws Exception {
        // AdMob gets no fill, so its native request for the top slot fails and the slot has to
        // fall through to another network.
        AdNetworks.setFill("admob", false);
        PostReadActivity activity = open("superidea", 1);
        assertNotNull(settle(() -> inRow(activity, ReadTopAdView.class, AdlibAdBanner.class)));
        // The first request still went to AdMob, so Adlib was only the fallback and not the first
        // choice.
        assertEquals("admob:native", AdNetworks.requests().get(0));
    }

    @Test
    public void theNativeAdAmongManyRepliesShowsOnceThePageIsLoadedAgain() throws Exception {
        PostReadActivity activity = open("programming", 1);
        // The ternary turns the condition into a non-null value for settle: it waits until the
        // list holds more than 22 items while the reply-row native is still not shown.
        settle(() -> inRow(activity, PostReadReplyAdView.class, UnifiedNativeAdView.class) == null
                && activity.mContentRecycler.getAdapter().getItemCount() > 22 ? activity : null);
        // Requests made so far, so the check after the reload looks only at requests that came
        // after it.
        int asked = AdNetworks.requests().size();
        // the row's loader is made when the row first shows; the reply count's reload asks AdMob
        View count = inRow(activity, View.class, com.zenderia.app.R.id.reply_count);
        count.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(settle(() -> inRow(activity, PostReadReplyAdView.class, UnifiedNativeAdView.class)));
        // subList from asked to the end holds only the requests made after the reload.
        assertTrue(AdNetworks.requests().toString(), AdNetworks.requests().subList(asked, AdNetworks.requests().size()).contains("admob:native"));
    }

    /** The first row holding a shown view of the id. */
    private static View inRow(PostReadActivity activity, Class<? extends View> row, int id) {
        RecyclerView list = activity.mContentRecycler;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            list.layout(list.getLeft(), list.getTop(), list.getRight(), list.getBottom());
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            // isShown is true only if the view and all its ancestors are visible, so a hidden copy
            // of the id in an earlier row is passed over.
            View found = holder == null ? null : holder.itemView.findViewById(id);
            if (found != null && found.isShown()) {
                return found;
            }
        }
        return null;
    }
}
