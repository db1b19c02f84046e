package com.zenderia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.zenderia.app.model.PostImage;
import com.zenderia.app.model.PostInfo;
import com.zenderia.app.realm.DownloadRequest;
import com.zenderia.app.util.Apis;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The image viewer as the read screen opens it on a post of the stand-in: pages, save all, download folder, next page. */
@RunWith(RobolectricTestRunner.class)
public class ImagePagingActivityTest {

    /**
     * An AppCompat activity that exists only to call ImagePagingActivity.start. It sets the app's
     * light theme before super.onCreate, because a theme must be set before that call to take
     * effect.
     */
    public static class Host extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme_Light);
            super.onCreate(savedInstanceState);
        }
    }

    private CommunityServer server;
    private Realm realm;
    private File folder;
    /**
     * Kept so tearDown can pause, stop and destroy the viewer; it stays null if a test fails
     * before open() finishes.
     */
    private ActivityController<ImagePagingActivity> controller;
    private ImagePagingActivity viewer;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        realm = Realm.getDefaultInstance();
        folder = new File(Application.getAppContext().getFilesDir(), "Saved");
        SettingsStore.setDownloadPath(folder.getPath());
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        realm.executeTransaction(Realm::deleteAll);
        realm.close();
        GlideFacade.tearDown();
        StandIn.stop(server);
    }

    /**
     * Polls every 10 ms for up to 30 s, draining the main looper on each pass, and fails with
     * "timed out" if the condition never holds.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 30_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    /** Opens the viewer on the post's first image as PostReadActivity.showImageViewer does: its shown addresses and its image list. */
    private void open() throws Exception {
        PostInfo post = StandIn.await(Apis.fetchPost("superidea", 1)).getOnNextEvents().get(0);
        ArrayList<PostImage> images = new ArrayList<>(StandIn.await(Apis.fetchImages("superidea", 1)).getOnNextEvents().get(0));
        ArrayList<String> urls = new ArrayList<>();
        for (PostImage image : images) {
            // The viewer is handed each image's clone path as its shown address, alongside the
            // full image list.
            urls.add(image.getClonePath());
        }
        Activity host = Robolectric.buildActivity(Host.class).setup().get();
        ImagePagingActivity.start(host, post, urls.get(0), urls, images, false);
        // start only fires an intent from the host. The viewer is then built from that intent, so
        // it receives exactly the extras start put in.
        Intent intent = shadowOf(host).getNextStartedActivity();
        controller = Robolectric.buildActivity(ImagePagingActivity.class, intent).setup();
        viewer = controller.get();
    }

    private String text(int id) {
        return ((TextView) viewer.findViewById(id)).getText().toString();
    }

    /**
     * Clicks the positive button of the latest dialog and drains the looper so its action runs
     * before the caller asserts.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pagesThroughThePostsOriginalsAndPagesRight() throws Exception {
        open();
        assertEquals("1 / 2", text(R.id.image_paging_index));
        SubsamplingScaleImageView still = viewer.mPager.getChildAt(0).findViewById(R.id.image_page_still);
        // The page image decodes off the main thread, so the test waits until a source width is
        // known; 1600 is the width expected of the first image.
        waitFor(() -> still.getSWidth() > 0);
        assertEquals(1600, still.getSWidth());

        viewer.findViewById(R.id.image_paging_right).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The right arrow moves the pager from item 0 to item 1 and the index label to "2 / 2".
        assertEquals(1, viewer.mPager.getCurrentItem());
        assertEquals("2 / 2", text(R.id.image_paging_index));
    }

    @Test
    public void downloadAllSavesEveryImageInTheDownloadFolder() throws Exception {
        open();
        viewer.findViewById(R.id.image_paging_download_all).performClick();
        confirm();
        assertEquals(viewer.getString(R.string.read_download_image_start), ShadowToast.getTextOfLatestToast());
        // Confirming queues one DownloadRequest per image in Realm, two for this post, before
        // anything is saved.
        assertEquals(2, realm.where(DownloadRequest.class).findAll().size());

        Intent service = shadowOf(viewer.getApplication()).getNextStartedService();
        // The service is driven by hand from the intent the viewer started. Once it stops itself,
        // the queue in Realm must be empty and both files written.
        ServiceController<ImageDownloadService> saver = Robolectric.buildService(ImageDownloadService.class, service).create().startCommand(0, 1);
        waitFor(() -> shadowOf(saver.get()).isStoppedBySelf());
        saver.destroy();
        assertTrue(realm.where(DownloadRequest.class).findAll().isEmpty());
        assertTrue(new File(folder, "superidea_1_2.jpg").length() > 0);
        assertTrue(new File(folder, "superidea_1_1.jpg").length() > 0);
    }

    @Test
    public void changesTheDownloadFolder() throws Exception {
        open();
        viewer.findViewById(R.id.image_paging_change_path).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = shadowOf(viewer).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());

        // A tree URI as the picker would return it, with its path segment percent-encoded.
        Uri picked = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3APictures");
        viewer.onActivityResult(ImagePagingActivity.REQUEST_DOWNLOAD_PATH, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(picked.toString(), SettingsStore.getDownloadPath());
        // The setting keeps the encoded URI string, while the label shows it decoded.
        assertEquals(Uri.decode(picked.toString()), text(R.id.image_paging_path));
    }

    @Test
    public void anUnwritableFolderAsksForAnotherBeforeSaving() throws Exception {
        File blocked = new File(Application.getAppContext().getFilesDir(), "file");
        // A plain file named file now stands where a folder would be needed, so the download path
        // file/Saved cannot be created.
        assertTrue(blocked.createNewFile());
        SettingsStore.setDownloadPath(new File(blocked, "Saved").getPath());
        open();
        viewer.findViewById(R.id.image_paging_download_all).performClick();
        confirm();
        // Instead of queueing, the viewer opens the folder picker, and no DownloadRequest is
        // written.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, shadowOf(viewer).getNextStartedActivityForResult().intent.getAction());
        assertTrue(realm.where(DownloadRequest.class).findAll().isEmpty());
    }
}
