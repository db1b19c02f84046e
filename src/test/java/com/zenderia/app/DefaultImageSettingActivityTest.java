/*
 * Drives the default image screen through its launch method with a faked content picker. pick
 * writes a temporary file, answers the ACTION_GET_CONTENT request with that file's URI, and runs
 * the main looper so the image is stored. Images are read back through DefaultImage.getImagePath,
 * which gives a gallery its own image or else the global one stored under
 * DefaultImage.DEFAULT_IMAGE_ID. The tests cover that fallback, deleting through the confirmation
 * dialog, the list of galleries that have their own image, and a cancelled pick.
 */
package com.zenderia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.zenderia.app.realm.DefaultImage;

import io.realm.Realm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Default images: picked per gallery or globally, the gallery's own over the global one, listed and deleted. */
@RunWith(RobolectricTestRunner.class)
public class DefaultImageSettingActivityTest {
    private final android.app.Application app = ApplicationProvider.getApplicationContext();
    private Realm realm;

    @Before
    public void setUp() {
        realm = Realm.getDefaultInstance();
        // Clears every object, so images picked in earlier tests cannot change what the paths
        // resolve to.
        realm.executeTransaction(Realm::deleteAll);
    }

    @After
    public void tearDown() {
        realm.close();
    }

    /** Started as DefaultImageSettingActivity.launch starts it, then an image picked from a file. */
    private DefaultImageSettingActivity pick(String galleryId, String galleryName, String content) throws IOException {
        // The host is only needed to record the start, so it is built without setup.
        Activity host = Robolectric.buildActivity(Activity.class).get();
        DefaultImageSettingActivity.launch(host, galleryId, galleryName);
        Intent intent = shadowOf(host).getNextStartedActivity();
        DefaultImageSettingActivity activity = Robolectric.buildActivity(DefaultImageSettingActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Before anything is picked, the empty placeholder is visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.def_img_setting_empty_image).getVisibility());

        activity.findViewById(R.id.def_img_setting_add_image).performClick();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, request.getAction());
        File picked = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // The content marks which pick a file came from, so reading a stored file back shows
            // which image a gallery resolved to.
            out.write(content.getBytes());
        }
        // The result is delivered as the answer to the picker request, and the picked file's URI
        // is its data.
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void aGalleryImageWinsOverTheGlobalOneUntilDeleted() throws IOException {
        // The global image is picked first, under DEFAULT_IMAGE_ID, and then the gallery's own
        // image.
        pick(DefaultImage.DEFAULT_IMAGE_ID, null, "global");
        DefaultImageSettingActivity activity = pick("cat", "Cats", "cat");

        assertEquals(View.VISIBLE, activity.findViewById(R.id.def_img_setting_container).getVisibility());
        String catPath = DefaultImage.getImagePath(realm, "cat");
        assertEquals("cat", new String(java.nio.file.Files.readAllBytes(new File(catPath).toPath())));
        // "dog" has no image of its own, so it resolves to the global image, whose file holds
        // "global".
        String globalPath = DefaultImage.getImagePath(realm, "dog");
        assertEquals("global", new String(java.nio.file.Files.readAllBytes(new File(globalPath).toPath())));

        activity.findViewById(R.id.def_img_setting_delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // After the delete, "cat" falls back to the global path, its own file is removed and the
        // image container is hidden.
        assertEquals(globalPath, DefaultImage.getImagePath(realm, "cat"));
        assertFalse(new File(catPath).exists());
        assertEquals(View.GONE, activity.findViewById(R.id.def_img_setting_container).getVisibility());
    }

    @Test
    public void theListShowsTheGalleriesWithTheirOwnImageAndOpensOne() throws IOException {
        pick(DefaultImage.DEFAULT_IMAGE_ID, null, "global");
        pick("cat", "Cats", "cat");

        DefaultImageListSettingActivity list = Robolectric.buildActivity(DefaultImageListSettingActivity.class,
                new Intent(app, DefaultImageListSettingActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView recycler = list.findViewById(R.id.default_image_list_recycler);
        // Measuring and laying out the recycler creates the rows, so getChildAt can return them.
        recycler.measure(0, 0);
        recycler.layout(0, 0, 480, 800);

        // Two rows are listed, and the second shows "Cats".
        assertEquals(2, list.adapter.getItemCount());
        View item = recycler.getChildAt(1);
        assertEquals("Cats", ((android.widget.TextView) item.findViewById(R.id.default_image_item_name)).getText().toString());
        item.performClick();
        Intent opened = shadowOf(list).getNextStartedActivity();
        assertEquals(DefaultImageSettingActivity.class.getName(), opened.getComponent().getClassName());
        // The opened setting screen receives the gallery id in the "gid" extra.
        assertEquals("cat", opened.getStringExtra("gid"));
    }

    @Test
    public void aCancelledPickKeepsNoImage() {
        Activity host = Robolectric.buildActivity(Activity.class).get();
        DefaultImageSettingActivity.launch(host, "cat", "Cats");
        DefaultImageSettingActivity activity = Robolectric.buildActivity(DefaultImageSettingActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();
        activity.findViewById(R.id.def_img_setting_add_image).performClick();
        // The debounced click is enabled again by a message on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A cancelled pick returns no data.
        shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null);

        // Nothing is stored for "cat", and the empty placeholder is still shown.
        assertNull(DefaultImage.getImagePath(realm, "cat"));
        assertTrue(activity.findViewById(R.id.def_img_setting_empty_image).isShown());
    }
}
