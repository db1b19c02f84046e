/*
 * Runs the album screen and the picker it opens over an in-memory MediaStore table that setUp
 * fills with six files in three buckets. The album list is checked in still-image mode and in GIF
 * mode. An album is opened by following the started-for-result intent into a real PickerActivity,
 * pictures are tapped in the grid, and the result's paths are checked and then handed back to the
 * album screen. Each test may change Define's static limits, and tearDown restores them.
 */
package com.sangcomz.fishbun;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.sangcomz.fishbun.define.Define;
import com.zenderia.app.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * The album picker as the write screen and the GIF maker run it: the albums of the MediaStore with
 * their counts, one opened, pictures picked up to the limit, the paths back to the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class AlbumActivityTest {
    private final android.content.Context context = ApplicationProvider.getApplicationContext();
    /**
     * The files in insertion order, so paths.get(i) is the _data of the i-th added row.
     */
    private final ArrayList<String> paths = new ArrayList<>();

    @Before
    public void setUp() throws IOException {
        // Registers MediaStoreProvider under the "media" authority, so the MediaStore content URIs
        // the screens query resolve to its table.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        // Camera holds two JPEGs, a GIF and a video, Download holds a PNG, and Movies holds only a
        // video; media_type 1 marks images and 3 marks videos, as in MediaStore's constants.
        add(1, "Camera", "image/jpeg", 1);
        add(1, "Camera", "image/jpeg", 1);
        add(1, "Camera", "image/gif", 1);
        add(1, "Camera", "video/mp4", 3);
        add(2, "Download", "image/png", 1);
        add(3, "Movies", "video/mp4", 3);
    }

    @After
    public void tearDown() {
        // These fields are static, so a value changed by one test would otherwise still be in
        // effect in the tests that run after it.
        Define.ALBUM_PICKER_COUNT = 10;
        Define.ALBUM_PICKER_SINGLE = false;
    }

    private void add(long bucket, String name, String mime, int type) throws IOException {
        // The name counts up with paths and ends in the MIME subtype, so the first file,
        // image/jpeg, becomes media0.jpeg.
        File file = new File(context.getCacheDir(), "media" + paths.size() + "." + mime.substring(mime.indexOf('/') + 1));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // One byte is written so each row points to a real, non-empty file.
            out.write(1);
        }
        paths.add(file.getPath());
        ContentValues values = new ContentValues();
        values.put("_data", file.getPath());
        values.put("bucket_id", bucket);
        values.put("bucket_display_name", name);
        values.put("mime_type", mime);
        values.put("media_type", type);
        // paths already includes this file, so date_added runs 99, 98, ... down the inserts, and a
        // newest-first order lists the files in insertion order.
        values.put("date_added", 100 - paths.size());
        context.getContentResolver().insert(MediaStore.Files.getContentUri("external"), values);
    }

    private static RecyclerView loaded(Activity activity, int id) throws InterruptedException {
        RecyclerView recycler = activity.findViewById(id);
        // Polls up to 200 times, 10 ms apart (about 2 s), running the main looper each time, until
        // an adapter is set and has items; the sleep gives loading done off the main thread time
        // to finish.
        for (int i = 0; i < 200 && (recycler.getAdapter() == null || recycler.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A fixed 1080x1920 measure and layout binds the view holders, so
        // findViewHolderForAdapterPosition returns them.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        return recycler;
    }

    private static String row(RecyclerView recycler, int position) {
        View view = recycler.findViewHolderForAdapterPosition(position).itemView;
        // The album name and its count joined by a space, e.g. "Camera 3".
        return ((TextView) view.findViewById(R.id.txt_album)).getText() + " "
                + ((TextView) view.findViewById(R.id.txt_album_count)).getText();
    }

    private static void tap(RecyclerView recycler, int position) {
        recycler.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.picker_thumb_image).performClick();
        // Idling runs whatever the click posted, such as the selection update or the snackbar.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The shown text view of the text under the view, if one is. */
    private static View shown(View view, String text) {
        // A depth-first search that returns the first TextView with this text that is actually
        // shown, or null, so hidden copies of the same text are passed over.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        // The instanceof check in the condition ends the loop at once for views that have no
        // children.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private AlbumActivity startAlbums(boolean gif) {
        // EXTRA_GIF chooses the mode, which decides the media types that are counted and listed.
        Intent intent = new Intent(context, AlbumActivity.class).putExtra(Define.EXTRA_GIF, gif);
        return Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
    }

    private PickerActivity openAlbum(AlbumActivity albums, int position) throws InterruptedException {
        RecyclerView recycler = loaded(albums, R.id.album_recycler);
        recycler.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.area_album).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker is started for a result but not created, so the test builds it from that
        // intent itself and checks the album request code.
        ShadowActivity.IntentForResult started = shadowOf(albums).getNextStartedActivityForResult();
        assertEquals(Define.ENTER_ALBUM_REQUEST_CODE, started.requestCode);
        return Robolectric.buildActivity(PickerActivity.class, started.intent).setup().get();
    }

    @Test
    public void listsTheAlbumsWithTheirCountsPerMode() throws InterruptedException {
        RecyclerView images = loaded(startAlbums(false), R.id.album_recycler);
        // Still-image mode: Camera counts two JPEGs and the GIF, and Movies, which holds only a
        // video, is left out.
        assertEquals(2, images.getAdapter().getItemCount());
        assertEquals("Camera 3", row(images, 0));
        assertEquals("Download 1", row(images, 1));

        // GIF mode counts Camera's two JPEGs and its video but not the GIF, and Movies now appears
        // with its one video as the third row.
        RecyclerView gif = loaded(startAlbums(true), R.id.album_recycler);
        assertEquals(3, gif.getAdapter().getItemCount());
        assertEquals("Camera 3", row(gif, 0));
        assertEquals("Movies 1", row(gif, 2));
    }

    @Test
    public void picksUpToTheMaximumAndReturnsThePathsToTheCaller() throws InterruptedException {
        Define.ALBUM_PICKER_COUNT = 2;
        AlbumActivity albums = startAlbums(false);
        PickerActivity picker = openAlbum(albums, 0);
        RecyclerView grid = loaded(picker, R.id.picker_recycler);
        assertEquals(4, grid.getAdapter().getItemCount()); // the camera, two photos and the GIF

        // Grid positions 1 to 3 are paths 0, 1 and 2; tapping 1 and then the GIF at 3 reaches the
        // limit of 2, so tapping 2 is refused and a snackbar appears.
        tap(grid, 1);
        tap(grid, 3);
        tap(grid, 2);
        View snackbar = picker.findViewById(com.google.android.material.R.id.snackbar_text);
        assertNotNull(snackbar);
        assertEquals(picker.getString(R.string.post_write_image_max, 2), ((TextView) snackbar).getText().toString());
        // The GIF was picked second, so its thumbnail shows the index "2".
        assertEquals("2", ((TextView) grid.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.picker_thumb_index)).getText());

        // the picker's bar shows its title with the count, and Done
        Toolbar bar = picker.findViewById(R.id.picker_toolbar);
        // The title takes the album name, the count picked so far and the limit: "Camera", 2, 2.
        assertNotNull(shown(bar, picker.getString(R.string.picker_title, "Camera", 2, 2)));
        shown(bar, picker.getString(R.string.picker_done)).performClick();
        assertTrue(picker.isFinishing());
        Intent result = shadowOf(picker).getResultIntent();
        // The paths come back in the order they were picked: the first JPEG, then the GIF.
        assertEquals(Arrays.asList(paths.get(0), paths.get(2)), result.getStringArrayListExtra(Define.INTENT_PATH));

        // Handing the picker's result back makes the album screen finish with RESULT_OK and pass
        // the same path list on.
        shadowOf(albums).receiveResult(new Intent(context, PickerActivity.class), Activity.RESULT_OK, result);
        assertTrue(albums.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(albums).getResultCode());
        assertEquals(result.getStringArrayListExtra(Define.INTENT_PATH),
                shadowOf(albums).getResultIntent().getStringArrayListExtra(Define.INTENT_PATH));
    }

    @Test
    public void gifModePicksOneStillImageOrVideo() throws InterruptedException {
        Define.ALBUM_PICKER_SINGLE = true;
        PickerActivity picker = openAlbum(startAlbums(true), 0);
        RecyclerView grid = loaded(picker, R.id.picker_recycler);
        assertEquals(3, grid.getAdapter().getItemCount()); // two photos and the video, no GIF, no camera

        // In single mode the later tap replaces the earlier one: the video at position 2 gives way
        // to the first photo at 0, so only paths.get(0) comes back.
        tap(grid, 2);
        tap(grid, 0);
        // Here Done is triggered through the menu item rather than the toolbar's text view.
        shadowOf(picker).clickMenuItem(R.id.action_picker_done);
        assertEquals(Arrays.asList(paths.get(0)), shadowOf(picker).getResultIntent().getStringArrayListExtra(Define.INTENT_PATH));
    }
}
