/*
 * Robolectric tests of DcConPickerView against a CommunityServer that StandIn starts fresh for
 * each test and stops after it. Each test attaches the picker to a plain AppCompatActivity, then
 * polls the main looper until the picker's asynchronous loads have filled its tabs, pager and
 * pages. A pick goes through the listener into picked and pickedImage, which the first test reads
 * afterwards. The second test attaches before logging in, so it also covers the failed-load state,
 * its retry button and the settings button.
 */
package com.zenderia.app.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.zenderia.app.R;
import com.zenderia.app.StandIn;
import com.zenderia.app.dccon.DcconListSettingActivity;
import com.zenderia.app.model.DetailItem;
import com.zenderia.app.model.ImageResult;
import com.zenderia.app.util.Apis;

import community.server.CommunityServer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import rx.Observable;

/** The DC-con picker: the packages in use as tabs and pages, a pick, retry, and My DC-cons. */
@RunWith(RobolectricTestRunner.class)
public class DcConPickerViewTest {
    private CommunityServer server;
    private AppCompatActivity activity;
    private DcConPickerView picker;
    /**
     * Every icon the listener received, in order; JUnit builds a new test object per test, so the
     * list starts empty each time.
     */
    private final List<DetailItem> picked = new ArrayList<>();
    /**
     * The image stream of the latest pick, which the test subscribes to through StandIn.await.
     */
    private Observable<ImageResult> pickedImage;

    @Before
    public void start() throws Exception {
        server = StandIn.start();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @After
    public void stop() {
        StandIn.stop(server);
    }

    /**
     * Runs the main looper and sleeps 5 ms between checks so that replies from background threads
     * can post their results. After 10 seconds it stops and fails through the final assertTrue
     * instead of hanging.
     */
    private static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** As the reply writer attaches it: under the input, as tall as the keyboard was. */
    private void attach() {
        picker = new DcConPickerView(activity, null, 0, 6, null);
        picker.setOnSelectedListener((icon, image) -> {
            picked.add(icon);
            pickedImage = image;
            return Unit.INSTANCE;
        });
        activity.setContentView(picker, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 600));
    }

    private LinearLayout tabs() {
        return picker.findViewById(R.id.dccon_picker_tabs);
    }

    @Test
    public void thePackagesInUseAreTabsAndPagesAndAPickGoesToTheListener() throws Exception {
        // Logging in before attaching gives the picker's first load a session, unlike the second
        // test, which attaches first.
        StandIn.await(Apis.login("alice", "alice-pw", null, null)).assertNoErrors();
        attach();
        // Two tabs means alice has two packages in use in the server's data; the first is titled
        // Coding cat.
        waitUntil(() -> tabs().getChildCount() == 2);
        assertEquals("Coding cat", ((TextView) tabs().getChildAt(0)).getText().toString());
        RecyclerViewPager pager = picker.findViewById(R.id.dccon_picker_pager);
        PageIndicator indicator = picker.findViewById(R.id.dccon_picker_indicator);
        // One indicator child per package, matching the two tabs.
        assertEquals(2, indicator.getChildCount());

        // Clicking the second tab moves the pager; the wait covers both the move and the binding
        // of the holder at position 1.
        tabs().getChildAt(1).performClick();
        waitUntil(() -> pager.getCurrentPosition() == 1 && pager.findViewHolderForAdapterPosition(1) != null);
        // Each page is itself a RecyclerView of DC-con cells.
        RecyclerView page = (RecyclerView) pager.findViewHolderForAdapterPosition(1).itemView;
        // The second cell of that page is the one titled rage quit.
        waitUntil(() -> page.getChildCount() == 2);
        View cell = page.getChildAt(1);
        assertEquals("rage quit", ((TextView) cell.findViewById(R.id.dccon_picker_item_title)).getText().toString());

        // The click reaches the listener at once, so picked is checked without waiting. 1022 is
        // that DC-con's detail index in the server's data.
        cell.performClick();
        assertEquals(1, picked.size());
        assertEquals(1022, picked.get(0).getDetailIdx());
        // what the reply carries: the DC-con's image tag
        assertEquals("rage quit", StandIn.await(pickedImage).getOnNextEvents().get(0).getAlt());
    }

    @Test
    public void aFailedLoadIsRetriedAndMyDcconsOpensTheSettings() throws Exception {
        // Attaching with no session makes the first load fail, which shows the state view; its
        // third child (index 2) is the retry button.
        attach();
        StateAnnounceView state = picker.findViewById(R.id.dccon_picker_state);
        View retry = state.getChildAt(2);
        waitUntil(retry::isShown);

        // Logging in between the failure and the retry lets the retried load succeed.
        StandIn.await(Apis.login("alice", "alice-pw", null, null)).assertNoErrors();
        retry.performClick();
        waitUntil(() -> tabs().getChildCount() == 2);
        // The state view hides once the tabs are filled.
        assertFalse(state.isShown());

        picker.findViewById(R.id.dccon_picker_setting).performClick();
        // Idling lets the click's work run before the started intent is read from the shadow
        // activity.
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DcconListSettingActivity.class.getName(), started.getComponent().getClassName());
    }
}
