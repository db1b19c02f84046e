package com.zenderia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.zenderia.app.list.PostListActivity;
import com.zenderia.app.model.RelationData;
import com.zenderia.app.util.Apis;

import community.server.CommunityServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The related galleries' paged screen, started as the gallery info's "more" starts it, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RelationGalleryActivityTest {
    private CommunityServer server;

    @Before
    public void startServer() throws Exception {
        server = StandIn.start();
    }

    @After
    public void stopServer() {
        StandIn.stop(server);
    }

    /**
     * Passing null for both lists makes the screen fetch them. The intent the host fired is
     * replayed into a freshly built activity.
     */
    private static RelationGalleryActivity start(List<RelationData.Follow> following, List<RelationData.Follow> follow) {
        android.app.Activity host = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        RelationGalleryActivity.start(host, "programming", "Programming", following, follow);
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(RelationGalleryActivity.class, intent).setup().get();
    }

    private static void idle(long millis) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            // For idle(1000), each of the 200 passes moves the clock 1000/50+1 = 21 ms. That is
            // about 4.2 s of looper time, with about 1 s of real sleep.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis / 50 + 1));
            Thread.sleep(5);
        }
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    @Test
    public void withoutListsTheRelationsAreFetchedAndAGalleryOpensItsList() throws Exception {
        RelationGalleryActivity activity = start(null, null);
        idle(1000);
        assertEquals("Followed by Programming (2)", activity.mFollowingTitle.getText().toString());
        assertEquals("Following Programming (2)", activity.mFollowTitle.getText().toString());
        View page = activity.mFollowPager.getChildAt(0);
        assertEquals("Cooking", text(page, R.id.relation_gallery_page_txt0));
        // Programming is shown following only two galleries, so the third slot of the first page
        // is hidden.
        assertEquals(View.GONE, page.findViewById(R.id.relation_gallery_page_frame2).getVisibility());

        page.findViewById(R.id.relation_gallery_page_txt1).performClick();
        Intent travel = shadowOf(activity).getNextStartedActivity();
        assertEquals(PostListActivity.class.getName(), travel.getComponent().getClassName());
        // Clicking the second slot opens PostListActivity for travel through the gi extra.
        assertEquals("travel", travel.getStringExtra("gi"));
    }

    @Test
    public void twelveGalleriesMakeTwoPagesThatNextAndPrevTurn() throws Exception {
        List<RelationData.Follow> following = new ArrayList<>();
        for (int i = 0; i < 12; i++) {
            // Each follow is parsed from JSON by Apis.gson, giving ids g0 to g11 and names Gallery
            // 0 to Gallery 11.
            following.add(Apis.gson.fromJson("{\"id\":\"g" + i + "\",\"name\":\"Gallery " + i + "\"}", RelationData.Follow.class));
        }
        RelationGalleryActivity activity = start(following, new ArrayList<>());
        idle(1000);
        assertEquals("Followed by Programming (12)", activity.mFollowingTitle.getText().toString());
        assertEquals("1 / 2", activity.mFollowingPage.getText().toString());
        // The empty follow list shows its empty view and hides its page controls.
        assertEquals(View.VISIBLE, activity.mFollowEmpty.getVisibility());
        assertEquals(View.GONE, activity.mFollowControls.getVisibility());

        activity.findViewById(R.id.relation_gallery_following_next).performClick();
        idle(1000);
        assertEquals("2 / 2", activity.mFollowingPage.getText().toString());
        // Page 1 holds ten galleries, so page 2 holds only Gallery 10 and Gallery 11. Its second
        // slot shows Gallery 11 and its third is hidden.
        View second = activity.mFollowingPager.getLayoutManager().findViewByPosition(1);
        assertEquals("Gallery 11", text(second, R.id.relation_gallery_page_txt1));
        assertEquals(View.GONE, second.findViewById(R.id.relation_gallery_page_frame2).getVisibility());

        activity.findViewById(R.id.relation_gallery_following_prev).performClick();
        idle(1000);
        assertEquals("1 / 2", activity.mFollowingPage.getText().toString());
    }

    @Test
    public void aFailedFetchOffersRetryAndCloseEndsTheScreen() throws Exception {
        server.stop();
        RelationGalleryActivity activity = start(null, null);
        idle(1000);
        AlertDialog error = (AlertDialog) ShadowDialog.getLatestDialog();
        // The negative button is the close choice, and it must finish the activity.
        error.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
