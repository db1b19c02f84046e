/*
 * Drives the post list's slide drawer under Robolectric: each test seeds Realm with recent
 * galleries through RecentRecorder or with a FavoriteItem, opens the list of "programming" through
 * PostListActivityTest.open, finds the drawer's menu view by class and taps its cells with
 * synthetic touches. A tap near a cell's left edge is expected to start a PostListActivity for
 * that gallery. A tap 10 pixels from its right edge raises a confirm dialog whose positive button
 * deletes the stored entry. Setup empties the default Realm before each test, and teardown closes
 * Realm before stopping the server.
 */
package com.zenderia.app.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.zenderia.app.R;
import com.zenderia.app.StandIn;
import com.zenderia.app.realm.FavoriteItem;
import com.zenderia.app.realm.PostView;
import com.zenderia.app.recent.RecentRecorder;
import com.zenderia.app.view.FavoriteMenuView;
import com.zenderia.app.view.RecentMenuView;

import community.server.CommunityServer;

import io.realm.Realm;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The list drawer's recent galleries and favourites: the recents open from the title; in both a tap
 * opens the gallery and a cell's right end deletes the entry after confirming.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerMenusTest {
    private CommunityServer server;
    private Realm realm;

    @Before
    public void start() throws Exception {
        server = StandIn.start();
        realm = Realm.getDefaultInstance();
        // Every test starts from an empty Realm, so the counts asserted after a deletion (1 and 0)
        // depend only on what the test itself wrote.
        realm.executeTransaction(Realm::deleteAll);
    }

    @After
    public void stop() {
        // Realm is closed before the server goes down, mirroring the order of start().
        realm.close();
        StandIn.stop(server);
    }

    /**
     * Depth-first search that returns the first view, in child order, that is an instance of type,
     * or null when none is. The view passed in is checked first, so a matching root returns at
     * once without visiting children.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void settle() {
        // idleFor advances the main looper's clock by one second and runs every task due in that
        // time, so delayed work such as the panel's expansion and the pager's reload has finished
        // before the next assert.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * The down and up, 50 ms apart, go to the pager rather than the cell, so the pager's own touch
     * handling decides which cell and which part of it was hit. x is a horizontal position in the
     * pager: 20 lands on the cell's body, and getWidth() - 10 lands on its right end.
     */
    private static void tap(View pager, View cell, float x) {
        long time = SystemClock.uptimeMillis();
        float y = cell.getY() + cell.getHeight() / 2f;
        pager.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    @Test
    public void recentGalleriesOpenFromTheDrawerAndDeleteAfterConfirming() throws Exception {
        RecentRecorder recorder = new RecentRecorder();
        recorder.recordGallery(realm, "programming", "Programming");
        // The short pause gives Cooking a later recording than Programming, which fixes the order
        // the drawer shows them in: Cooking, the later one, comes first.
        Thread.sleep(2);
        recorder.recordGallery(realm, "cooking", "Cooking");
        // open returns only after the list's first load has finished, so the drawer's menus exist
        // by the time find runs.
        PostListActivity activity = PostListActivityTest.open("programming");
        View menu = find(activity.mSlide, RecentMenuView.class);
        settle();

        // Clicking the title expands the recents panel, and a non-zero panel height is the proof
        // that it opened.
        menu.findViewById(R.id.paging_menu_title).performClick();
        settle();
        assertTrue(menu.findViewById(R.id.paging_menu_panel).getHeight() > 0);
        RecyclerView pager = menu.findViewById(R.id.paging_menu_content);
        // Child 0 of the pager is its first page, and the page's children are the entry cells in
        // the order shown.
        ViewGroup page = (ViewGroup) pager.getChildAt(0);
        assertEquals("Cooking", ((TextView) page.getChildAt(0)).getText().toString());
        assertEquals("Programming", ((TextView) page.getChildAt(1)).getText().toString());

        // Tapping the body of the Programming cell starts a new PostListActivity with
        // "programming" as its "gi" extra.
        tap(pager, page.getChildAt(1), 20);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PostListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("programming", started.getStringExtra("gi"));

        // The right-end tap removes nothing by itself; only the confirm dialog's positive button
        // deletes the Cooking record.
        tap(pager, page.getChildAt(0), page.getChildAt(0).getWidth() - 10);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        // One PostView remains, and the pager is read afresh because its pages are rebuilt after
        // the deletion, which leaves Programming as the first cell.
        assertEquals(1, realm.where(PostView.class).count());
        assertEquals("Programming", ((TextView) ((ViewGroup) pager.getChildAt(0)).getChildAt(0)).getText().toString());
    }

    @Test
    public void aFavouriteInTheDrawerOpensItsGalleryAndItsRightEndRemovesIt() throws Exception {
        // The id "0travel" differs from the realId "travel", and the tap below shows that the
        // started list receives the realId as its "gi" extra.
        realm.executeTransaction(r -> {
            FavoriteItem item = new FavoriteItem();
            item.setId("0travel");
            item.setRealId("travel");
            item.setName("Travel");
            r.copyToRealmOrUpdate(item);
        });
        PostListActivity activity = PostListActivityTest.open("programming");
        View menu = find(activity.mSlide, FavoriteMenuView.class);
        settle();
        RecyclerView pager = menu.findViewById(R.id.paging_menu_content);
        View cell = ((ViewGroup) pager.getChildAt(0)).getChildAt(0);
        assertEquals("Travel", ((TextView) cell).getText().toString());

        tap(pager, cell, 20);
        assertEquals("travel", shadowOf(activity).getNextStartedActivity().getStringExtra("gi"));

        // The same right-end rule holds for favourites: the dialog's positive button deletes the
        // FavoriteItem, leaving a count of 0, and a toast names the removed gallery.
        tap(pager, cell, cell.getWidth() - 10);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(0, realm.where(FavoriteItem.class).count());
        assertEquals("Travel removed from favourites.", ShadowToast.getTextOfLatestToast());
    }
}
