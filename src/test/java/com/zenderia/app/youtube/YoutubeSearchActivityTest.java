/*
 * Goes from the write screen's YouTube button into YoutubeSearchActivity, searches "piano", and
 * loads the second page through the list's extra row. It plays one video, then picks that video
 * and hands the result back to the write screen. The server answers asynchronously, so awaitRows
 * polls the adapter's count and then lays out the list so the rows the test clicks have view
 * holders.
 */
package com.zenderia.app.youtube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenderia.app.R;
import com.zenderia.app.StandIn;
import com.zenderia.app.realm.ImageSizeConfig;
import com.zenderia.app.response.PostListResponse;
import com.zenderia.app.type.PostType;
import com.zenderia.app.util.Apis;
import com.zenderia.app.write.ImageAdapter;
import com.zenderia.app.write.PostWriteActivity;
import com.zenderia.app.write.PostWriteLauncher;

import community.server.CommunityServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The YouTube search of the write screen: a search, load-more, playing a video and picking one for the post. */
@RunWith(RobolectricTestRunner.class)
public class YoutubeSearchActivityTest {
    private CommunityServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    /** Runs the main looper until the list holds the count of rows, 10 s at most. */
    private static void awaitRows(RecyclerView recycler, int count) throws InterruptedException {
        // Ten-second deadline. On timeout nothing is asserted here; the caller's later lookups and
        // asserts then fail instead.
        long end = System.currentTimeMillis() + 10_000;
        while (recycler.getAdapter().getItemCount() != count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        // One more idle after the count is reached, so work posted with the last rows runs before
        // layout.
        shadowOf(Looper.getMainLooper()).idle();
        // The exact 480×4000 size is tall enough for the positions the test clicks to be bound.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 480, 4000);
    }

    @Test
    public void resultsArePagedAndThePickedVideoGoesBack() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PostListResponse list = StandIn.await(Apis.getPosts("programming", 1, null, PostType.ALL, false)).getOnNextEvents().get(0);
        PostWriteLauncher.launchGallery(host, PostListResponse.getFirstGalleryInfo(list));
        Activity writer = Robolectric.buildActivity(PostWriteActivity.class, shadowOf(host).getNextStartedActivityForResult().intent).setup().get();
        writer.findViewById(R.id.post_write_image_youtube).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(writer).getNextStartedActivityForResult().intent;
        ActivityController<YoutubeSearchActivity> controller = Robolectric.buildActivity(YoutubeSearchActivity.class, started).setup();
        YoutubeSearchActivity activity = controller.get();

        ((EditText) activity.findViewById(R.id.youtube_search_text)).setText("piano");
        activity.findViewById(R.id.youtube_search_confirm).performClick();
        RecyclerView recycler = activity.findViewById(R.id.youtube_search_recycler);
        // 21 rows: the first page's 20 videos plus one more row at position 20.
        awaitRows(recycler, 21);
        assertEquals("Piano practice part 1", ((TextView) recycler.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.youtube_search_item_title)).getText().toString());

        // Clicking that extra row loads the next page. The count grows to 24: 20 + 3 videos, plus
        // the row.
        recycler.findViewHolderForAdapterPosition(20).itemView.performClick();
        awaitRows(recycler, 24);
        // A thumbnail tap plays the video. It starts a plain activity, not one for a result, with
        // the watch address of pianoVid23, the 23rd video at position 22.
        recycler.findViewHolderForAdapterPosition(22).itemView.findViewById(R.id.youtube_search_item_thumbnail).performClick();
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://www.youtube.com/watch?v=pianoVid23", play.getDataString());

        // Tapping the row itself picks the video. The write menu item then finishes the search
        // with RESULT_OK.
        recycler.findViewHolderForAdapterPosition(22).itemView.performClick();
        assertTrue(shadowOf(activity).clickMenuItem(R.id.action_write));
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Robolectric does not deliver results on its own, so the search's result Intent is passed
        // to the write screen by hand.
        shadowOf(writer).receiveResult(started, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView blocks = writer.findViewById(R.id.post_write_recycler);
        boolean added = false;
        for (ImageSizeConfig block : ((ImageAdapter) blocks.getAdapter()).images()) {
            // The picked video shows up as a block carrying its YouTube id.
            added |= "pianoVid23".equals(block.getYoutubeId());
        }
        assertTrue(added);
    }
}
