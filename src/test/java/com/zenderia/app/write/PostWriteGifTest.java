/*
 * Opens PostWriteActivity from a host Activity the way the other write tests do, presses its GIF
 * button, and answers the GIF maker's request with a real GIF. The GIF has one frame and is
 * written with GifEncoder. It then polls until the file has joined the blocks as exactly one
 * picture. Realm is wiped, and a fresh server started, around each test.
 */
package com.zenderia.app.write;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import com.waynejo.androidndkgif.GifEncoder;
import com.zenderia.app.R;
import com.zenderia.app.StandIn;
import com.zenderia.app.gif.GifMakeActivity;
import com.zenderia.app.realm.ImageSizeConfig;
import com.zenderia.app.response.GalleryInfo;
import com.zenderia.app.response.PostListResponse;
import com.zenderia.app.type.PostType;
import com.zenderia.app.util.Apis;

import community.server.CommunityServer;
import io.realm.Realm;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The write screen's GIF button: the GIF maker, given the upload limit, answers a GIF that joins the blocks. */
@RunWith(RobolectricTestRunner.class)
public class PostWriteGifTest {
    private CommunityServer server;
    private Realm realm;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        realm = Realm.getDefaultInstance();
        realm.executeTransaction(Realm::deleteAll);
    }

    @After
    public void tearDown() {
        realm.executeTransaction(Realm::deleteAll);
        realm.close();
        StandIn.stop(server);
    }

    @Test
    public void theGifMadeJoinsTheBlocks() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PostListResponse response = StandIn.await(Apis.getPosts("programming", 1, null, PostType.ALL, false)).getOnNextEvents().get(0);
        PostWriteLauncher.launchGallery(host, PostListResponse.getFirstGalleryInfo(response));
        PostWriteActivity activity = Robolectric.buildActivity(PostWriteActivity.class, shadowOf(host).getNextStartedActivityForResult().intent).setup().get();

        activity.findViewById(R.id.post_write_image_gif).performClick();
        idle();
        Intent maker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(GifMakeActivity.class.getName(), maker.getComponent().getClassName());
        // The maker must be given a positive upload limit, which comes from the gallery info the
        // screen was opened with.
        assertTrue(maker.getLongExtra(GifMakeActivity.EXTRA_MAX_UPLOAD_BYTES, 0) > 0);
        File gif = new File(activity.getCacheDir(), "made.gif");
        GifEncoder encoder = new GifEncoder();
        // Writes a real 40×30 GIF with one frame and a delay of 100. close() finishes the file
        // before its path is handed back.
        encoder.init(40, 30, gif.getPath(), GifEncoder.EncodingType.ENCODING_TYPE_NORMAL_LOW_MEMORY);
        encoder.encodeFrame(Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888), 100);
        encoder.close();
        // The answer carries only the path extra, the way GifMakeActivity is expected to return
        // it.
        shadowOf(activity).receiveResult(maker, Activity.RESULT_OK, new Intent().putExtra(GifMakeActivity.EXTRA_GIF_PATH, gif.getPath()));

        // Up to 200 polls 50 ms apart, about 10 s, stopping as soon as a media block exists. The
        // assert then requires exactly one.
        for (int i = 0; i < 200 && media(activity) == 0; i++) {
            idle();
            Thread.sleep(50);
        }
        assertEquals(1, media(activity));
    }

    private static long media(PostWriteActivity activity) {
        // Counts media blocks only, leaving out the text blocks the screen keeps.
        return ((ImageAdapter) activity.mRecycler.getAdapter()).images().stream().filter(ImageSizeConfig::isMedia).count();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
