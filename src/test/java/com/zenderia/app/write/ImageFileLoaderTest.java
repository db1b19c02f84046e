/*
 * A Robolectric test that serves an image from a fresh CommunityServer and checks that
 * ImageFileLoader turns its http Uri into a non-empty local file under the app's cache directory.
 * GlideFacade is torn down after the test, before the server stops.
 */
package com.zenderia.app.write;

import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.zenderia.app.Application;
import com.zenderia.app.StandIn;
import com.zenderia.glide.GlideFacade;

import community.server.CommunityServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import rx.observers.TestSubscriber;

/** The write screen's image files: an http image of the stand-in becomes a local file (ImageDownloadService.download). */
@RunWith(RobolectricTestRunner.class)
public class ImageFileLoaderTest {

    private CommunityServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
    }

    @After
    public void tearDown() {
        GlideFacade.tearDown();
        StandIn.stop(server);
    }

    @Test
    public void anHttpImageIsDownloadedToALocalFile() throws Exception {
        // server.url() is joined to the path directly, so it must end with a slash.
        Uri uri = Uri.parse(server.url() + "img/keyboard.png");
        TestSubscriber<File> result = StandIn.await(new ImageFileLoader(uri, Application.getAppContext()).call());
        result.assertNoErrors();
        File file = result.getOnNextEvents().get(0);
        // A non-empty regular file shows the bytes were written, not just a file created.
        assertTrue(file.isFile() && file.length() > 0);
        // The file must lie under getCacheDir, checked by path prefix.
        assertTrue(file.getPath().startsWith(Application.getAppContext().getCacheDir().getPath()));
    }
}
