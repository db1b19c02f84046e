package com.zenderia.app;

import static com.zenderia.app.StartApp.answer;
import static com.zenderia.app.StartApp.await;
import static com.zenderia.app.StartApp.launch;
import static com.zenderia.app.StartApp.rankingShown;
import static com.zenderia.app.StartApp.showing;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.mocoplex.adlib.platform.banner.AdlibAdBanner;
import com.zenderia.app.intro.AdViewHolder;
import com.zenderia.app.util.Apis;

import adnetwork.AdNetworks;
import community.server.CommunityServer;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The main screen's ad row (AdViewHolder): the script ad, else AdFit or TNK as the settings choose, else Adlib;
 * and its exit ad.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h2400dp", shadows = {PlayServices.Available.class, PlayServices.Provider.class})
public class MainScreenAdTest {

    private CommunityServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        AdNetworks.reset();
        // Cleared here as well as in tearDown, so a test never sees settings cached by an earlier
        // one.
        forgetAdCache();
    }

    @After
    public void tearDown() throws Exception {
        StandIn.stop(server);
        AdNetworks.reset();
        forgetAdCache();
    }

    /** Apis keeps the ad settings and scripts once asked; a test that changes them asks again. */
    public static void forgetAdCache() throws Exception {
        // Sets both static fields of Apis to null through reflection. The names must match the
        // fields exactly, or getDeclaredField throws NoSuchFieldException.
        for (String name : new String[] {"adSetting", "adScript"}) {
            java.lang.reflect.Field field = Apis.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** The main screen, the start's dialogs answered. */
    private static Activity mainScreen() throws Exception {
        Activity activity = launch();
        Dialog dialog;
        // Each pass waits for the ranking or a dialog, and a showing dialog is answered before
        // waiting again. The loop ends once the ranking shows with no dialog, or once await gives
        // up.
        while (await(() -> rankingShown(activity) || showing() != null) && (dialog = showing()) != null) {
            answer(dialog);
        }
        return activity;
    }

    /** The ad row's view. */
    private static ViewGroup adRow(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.main_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only attached children are searched, so the ad row is found only while it is laid
            // out; the tall screen qualifier gives it room.
            if (list.getChildViewHolder(list.getChildAt(i)) instanceof AdViewHolder) {
                return (ViewGroup) list.getChildAt(i);
            }
        }
        return null;
    }

    public static <T extends View> T find(View view, Class<T> type) {
        // Searches depth-first: the view itself, then each child in order, returning the first
        // match or null.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static <T extends View> T awaitInAdRow(Activity activity, Class<T> type) throws InterruptedException {
        // Waits until the row exists and holds a view of the type, then searches once more to
        // return it.
        await(() -> adRow(activity) != null && find(adRow(activity), type) != null);
        return find(adRow(activity), type);
    }

    /** The requests of the row, the exit ad's (loaded with the screen, Cauly's interstitial first) left out. */
    private static java.util.List<String> rowRequests() {
        java.util.List<String> requests = AdNetworks.requests();
        // remove(Object) drops only the first "cauly:interstitial", the exit ad's request that
        // loads with the screen.
        requests.remove("cauly:interstitial");
        return requests;
    }

    @Test
    public void backShowsTheExitAdOfTheNextSourceAfterANoFillAndItsExitClosesTheApp() throws Exception {
        AdNetworks.setFill("cauly", false);
        Activity activity = mainScreen();
        // the settings' order 2,6,5,3,4: Cauly's interstitial and close ad fill nothing, AdMob's native does
        await(() -> {
            // The clock moves on 100 ms per pass. This gives the exit ad's chain, from Cauly's
            // interstitial through its close ad to AdMob's native, its turns.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return AdNetworks.requests().contains("admob:native");
        });
        assertEquals(Arrays.asList("cauly:interstitial", "cauly:close", "admob:native"), AdNetworks.requests());

        activity.onBackPressed();
        // Back shows the exit ad's view instead of leaving, and only its positive button finishes
        // the activity.
        assertTrue(await(() -> activity.findViewById(R.id.ad_view) != null));
        assertTrue(!activity.isFinishing());
        activity.findViewById(R.id.ad_positive).performClick();
        assertTrue(await(activity::isFinishing));
    }

    @Test
    public void theScriptAdOfTheMainPortShowsInAWebView() throws Exception {
        Activity activity = mainScreen();
        WebView web = awaitInAdRow(activity, WebView.class);
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("AD · script (main)"));
        // The script ad is shown on its own: no network is asked for the row.
        assertTrue(rowRequests().isEmpty());
    }

    @Test
    public void withoutAScriptTheSettingsChoiceTnkIsAskedAndItsNoFillFallsThroughToAdlib() throws Exception {
        server.store().list("ad_scripts").clear();
        // With the scripts cleared and TNK set to fill nothing, the row must end on Adlib's
        // banner.
        AdNetworks.setFill("tnk", false);
        Activity activity = mainScreen();

        assertTrue(awaitInAdRow(activity, AdlibAdBanner.class) != null);
        // the main port's choice is "a": TNK, not AdFit; its no-fill moves the chain on to Adlib
        assertEquals(Arrays.asList("tnk:native", "adlib:banner"), rowRequests());
    }

    @Test
    public void aFilledTnkNativeAdShowsInTheRow() throws Exception {
        server.store().list("ad_scripts").clear();
        Activity activity = mainScreen();

        assertTrue(await(() -> adRow(activity) != null && adRow(activity).findViewById(R.id.tnk_native_image) != null));
        // With TNK filling, the chain stops there, and no other network is asked.
        assertEquals(Collections.singletonList("tnk:native"), rowRequests());
    }
}
