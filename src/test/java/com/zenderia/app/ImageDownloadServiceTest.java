package com.zenderia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.zenderia.app.realm.DownloadRequest;
import com.zenderia.app.util.SettingsStore;
import com.zenderia.glide.GlideFacade;

import community.server.CommunityServer;

import io.realm.Realm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.function.BooleanSupplier;

/** Saving post images as the read screen asks (ImageDownloadService.enqueue): each lands in the download folder with its toast. */
@RunWith(RobolectricTestRunner.class)
public class ImageDownloadServiceTest {

    private CommunityServer server;
    private Realm realm;
    private File folder;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        realm = Realm.getDefaultInstance();
        // Files land in a folder named Saved inside the app's own files directory, which every
        // test checks against.
        folder = new File(Application.getAppContext().getFilesDir(), "Saved");
        SettingsStore.setDownloadPath(folder.getPath());
    }

    @After
    public void tearDown() {
        // Queued requests are wiped here, so one test's leftovers never feed the next service run.
        realm.executeTransaction(Realm::deleteAll);
        realm.close();
        GlideFacade.tearDown();
        StandIn.stop(server);
    }

    /**
     * Polls the condition every 10 ms for up to 30 s, draining the main looper each time. It fails
     * with "timed out" if the condition still does not hold.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Runs the started service until it stops itself, as the system would, and destroys it. */
    private void run() throws InterruptedException {
        Intent started = shadowOf((android.app.Application) Application.getAppContext()).getNextStartedService();
        assertEquals(ImageDownloadService.class.getName(), started.getComponent().getClassName());
        // startCommand(0, 1) delivers the intent with start id 1; the wait then lasts until the
        // service calls stopSelf on its own.
        ServiceController<ImageDownloadService> service = Robolectric.buildService(ImageDownloadService.class, started).create().startCommand(0, 1);
        waitFor(() -> shadowOf(service.get()).isStoppedBySelf());
        service.destroy();
    }

    @Test
    public void aSavedImageLandsInTheDownloadFolderWithItsToast() throws Exception {
        ImageDownloadService.enqueue(DownloadRequest.create(1, "superidea", 1, "Harbour", server.url() + "img/harbour2_orig.jpg", false));
        run();
        // The file is named from the gallery, the post number and the image index plus one: index
        // 1 of post 1 in superidea is saved as superidea_1_2.jpg.
        assertTrue(new File(folder, "superidea_1_2.jpg").length() > 0);
        assertEquals("Saved superidea_1_2.jpg", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aMissingImageFailsWithItsToastAndTheNextIsSaved() throws Exception {
        // A failing first request must not stop the queue. It shows its own toast and the second
        // image is still saved, giving two toasts in all, the last one for the save.
        ImageDownloadService.enqueue(DownloadRequest.create(0, "superidea", 1, "Harbour", server.url() + "img/gone/harbour1.jpg", false));
        ImageDownloadService.enqueue(DownloadRequest.create(1, "superidea", 1, "Harbour", server.url() + "img/harbour2.jpg", false));
        run();
        assertFalse(new File(folder, "superidea_1_1.jpg").exists());
        assertTrue(new File(folder, "superidea_1_2.jpg").exists());
        assertEquals(2, ShadowToast.shownToastCount());
        assertTrue(ShadowToast.getTextOfLatestToast().toString().startsWith("Saved"));
    }
}
