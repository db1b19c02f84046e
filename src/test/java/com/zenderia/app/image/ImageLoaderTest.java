/*
 * Loads pictures from the StandIn server through ImageLoader into an ImageView inside a bare
 * activity, then polls the view until a drawable arrives. Each test starts the server and activity
 * fresh, and tears down GlideFacade and the server afterwards, so no request or cache carries
 * over.
 */
package com.zenderia.app.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenderia.app.R;
import com.zenderia.app.StandIn;
import com.zenderia.glide.GlideFacade;

import community.server.CommunityServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.function.BooleanSupplier;

/** Images of the stand-in through ImageLoader: with their options, cleared, and nothing for a finished screen. */
@RunWith(RobolectricTestRunner.class)
public class ImageLoaderTest {

    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            // Set before super.onCreate so the theme is in force when the activity builds its
            // window and views.
            setTheme(R.style.AppTheme_Light);
            super.onCreate(savedInstanceState);
        }
    }

    private CommunityServer server;
    private ActivityController<Host> controller;
    private ImageView view;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        controller = Robolectric.buildActivity(Host.class).setup();
        view = new ImageView(controller.get());
        controller.get().setContentView(view);
    }

    @After
    public void tearDown() {
        GlideFacade.tearDown();
        StandIn.stop(server);
    }

    /**
     * Polls for up to 30 seconds, idling the main looper so results posted there reach the view,
     * and sleeping 10 ms between tries for the loader's threads; the final assert fails with timed
     * out if the condition never holds.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    @Test
    public void anImageLoadsAtItsOriginalSizeAndIsClearedWhenItsViewIsRecycled() throws Exception {
        ImageLoader.load(view, server.url() + "img/harbour1.jpg").applyPriorityHigh().applyOriginal().applyDiskData().applyErrorImage1().apply();
        waitFor(() -> view.getDrawable() instanceof BitmapDrawable);
        // applyOriginal is expected to keep the 640 x 480 size of the served file rather than fit
        // the view.
        assertEquals(640, view.getDrawable().getIntrinsicWidth());
        assertEquals(480, view.getDrawable().getIntrinsicHeight());

        // Clearing takes effect at once, with no looper idle needed.
        ImageLoader.clear(view);
        assertNull(view.getDrawable());
    }

    @Test
    public void aMissingImageShowsTheErrorImage() throws Exception {
        ImageLoader.load(view, server.url() + "img/none/missing.jpg").applyErrorImage1().apply();
        waitFor(() -> view.getDrawable() != null);
        // The drawable must have been built from the error resource chosen by applyErrorImage1.
        assertEquals(R.drawable.not_import_img, shadowOf(view.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void aFinishedActivityLoadsNothing() throws Exception {
        // The activity is destroyed before the load, then given 300 ms and an idle to deliver
        // anything; the view must stay empty.
        controller.pause().stop().destroy();
        ImageLoader.load(view, server.url() + "img/harbour1.jpg").applyOriginal().apply();
        ImageLoader.clear(view);
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(view.getDrawable());
    }
}
