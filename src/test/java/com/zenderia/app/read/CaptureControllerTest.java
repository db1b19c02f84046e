/*
 * Drives the read screen under Robolectric. It opens post 1 of gallery "superidea" against a
 * CommunityServer started through StandIn and waits for the post to load. It then runs a
 * CaptureController capture and waits for notification 201. The test passes when that notification
 * opens a content URI and the download folder holds exactly one non-empty file whose name starts
 * with capture_.
 */
package com.zenderia.app.read;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.zenderia.app.PostReadActivity;
import com.zenderia.app.StandIn;
import com.zenderia.app.util.SettingsStore;

import community.server.CommunityServer;

import java.io.File;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A post captured as one image from the read screen (pending: PostReadActivity doesn't compile yet). */
@RunWith(RobolectricTestRunner.class)
public class CaptureControllerTest {
    /**
     * Kept between setUp and tearDown so the server started for a test is the one stopped after
     * it.
     */
    private CommunityServer server;

    @Before
    public void setUp() throws Exception {
        server = StandIn.start();
        StandIn.forgetFileRoots();
    }

    @After
    public void tearDown() {
        StandIn.stop(server);
    }

    @Test
    public void thePostIsSavedAsOneImage() throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        // Granted on the Robolectric shadow of the application before the activity is built.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The shared storage's download folder, as on a device (the runner puts its own elsewhere).
        SettingsStore.setDownloadPath(new File(Environment.getExternalStorageDirectory(), "Download").getPath());
        PostReadActivity activity = Robolectric.buildActivity(PostReadActivity.class,
                new Intent().putExtra("gi", "superidea").putExtra("p", 1)).setup().get();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Polls for up to 10 seconds. Each turn runs the main looper's pending work and sleeps 5
        // ms so other threads can progress. On timeout the loop just ends and the test goes on
        // without the post.
        long end = System.currentTimeMillis() + 10_000;
        while (activity.getPost() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }

        // Set on the activity's permissionHelper field only after the post is present, and capture
        // is called through that field.
        activity.permissionHelper = new CaptureController(activity);
        activity.permissionHelper.capture();
        end = System.currentTimeMillis() + 10_000;
        while (shadowOf(manager).getNotification(201) == null && System.currentTimeMillis() < end) {
            // idleFor moves the looper clock 100 ms per turn, so delayed messages also run, which
            // the plain idle() above would leave queued.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(5);
        }

        Notification notification = shadowOf(manager).getNotification(201);
        assertNotNull(notification);
        assertEquals("content", shadowOf(notification.contentIntent).getSavedIntent().getData().getScheme());
        // The capture_ prefix filter ignores other files in the folder, and the null check covers
        // listFiles finding no folder.
        File[] saved = new File(SettingsStore.getDownloadPath()).listFiles((dir, name) -> name.startsWith("capture_"));
        assertTrue(saved != null && saved.length == 1 && saved[0].length() > 0);
    }
}
