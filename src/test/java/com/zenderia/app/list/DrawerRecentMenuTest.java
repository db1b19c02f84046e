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
import com.zenderia.app.realm.PostView;
import com.zenderia.app.recent.RecentRecorder;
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

/** The list drawer's recent galleries: they open from the title, a tap opens one, its right end deletes it. */
@RunWith(RobolectricTestRunner.class)
public class DrawerRecentMenuTest {
    private CommunityServer server;
    private Realm realm;

    @Before
    public void start() throws Exception {
        server = StandIn.start();
        realm = Realm.getDefaultInstance();
        realm.executeTransaction(Realm::deleteAll);
    }

    @After
    public void stop() {
        realm.close();
        StandIn.stop(server);
    }

    private static RecentMenuView find(View view) {
        if (view instanceof RecentMenuView) {
            return (RecentMenuView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecentMenuView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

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
        Thread.sleep(2);
        recorder.recordGallery(realm, "cooking", "Cooking");
        PostListActivity activity = PostListActivityTest.open("programming");
        RecentMenuView menu = find(activity.mSlide);
        settle();

        menu.findViewById(R.id.paging_menu_title).performClick();
        settle();
        assertTrue(menu.findViewById(R.id.paging_menu_panel).getHeight() > 0);
        RecyclerView pager = menu.findViewById(R.id.paging_menu_content);
        ViewGroup page = (ViewGroup) pager.getChildAt(0);
        assertEquals("Cooking", ((TextView) page.getChildAt(0)).getText().toString());
        assertEquals("Programming", ((TextView) page.getChildAt(1)).getText().toString());

        tap(pager, page.getChildAt(1), 20);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PostListActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("programming", started.getStringExtra("gi"));

        tap(pager, page.getChildAt(0), page.getChildAt(0).getWidth() - 10);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertEquals(1, realm.where(PostView.class).count());
        assertEquals("Programming", ((TextView) ((ViewGroup) pager.getChildAt(0)).getChildAt(0)).getText().toString());
    }
}
