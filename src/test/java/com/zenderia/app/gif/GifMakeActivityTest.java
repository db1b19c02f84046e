/*
 * Drives GifMakeActivity as a result-returning screen. start passes an upload limit, and the
 * activity then opens the album picker in GIF mode. pick answers the picker with file paths and
 * lays the container out at 480 by 800 so the fragments' views get real sizes. Pictures or a GIF
 * lead to GifImageSelectFragment, a video to GifVideoSeekFragment, and the next menu item moves to
 * GifPreviewFragment, whose info text names the size. Saving finishes with RESULT_OK and the
 * file's path in "extra_gif_path", whose header each test parses for frame count and size.
 */
package com.zenderia.app.gif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.view.MotionEvent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.gifdecoder.GifHeader;
import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.sangcomz.fishbun.AlbumActivity;
import com.sangcomz.fishbun.define.Define;
import com.waynejo.androidndkgif.GifEncoder;
import com.zenderia.app.gif.maker.GifMaker;
import com.zenderia.app.gif.widget.RangeSeekBar;
import com.zenderia.app.R;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

/** The GIF maker as the write screen starts it: pictures picked in the album's GIF mode, frames chosen, previewed, saved. */
@RunWith(RobolectricTestRunner.class)
public class GifMakeActivityTest {

    @Test
    public void picturesPickedInGifModeBecomeAGifOfTheChosenFramesForTheWriter() throws Exception {
        // 10 × 1024 × 1024 = 10,485,760 bytes, far more than the small GIFs made here.
        GifMakeActivity activity = start(10L * 1024 * 1024);
        pick(activity, pictures(4));
        GifImageSelectFragment select = (GifImageSelectFragment) fragment(activity);
        RecyclerView frames = select.getUi().getFrameList();
        assertEquals(4, frames.getAdapter().getItemCount());
        // each frame of the strip shows its picture
        waitFor(() -> thumb(frames, 3) != null && thumb(frames, 3).getDrawable() != null);

        // Tapping the second frame leaves it out of the result, so four pictures give a
        // three-frame GIF.
        frames.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        // Rotating forward turns the 40 by 30 pictures upright to 30 by 40, which the preview info
        // then reports.
        select.getUi().getRotateForwardButton().performClick();
        idle();
        shadowOf(activity).clickMenuItem(R.id.action_gif_next);
        // Moving to the preview is asynchronous, and the info text is filled only once the GIF is
        // built, so both conditions must hold.
        waitFor(() -> fragment(activity) instanceof GifPreviewFragment
                && ((GifPreviewFragment) fragment(activity)).getModel().getInfoText().getText().length() > 0);

        TextView info = ((GifPreviewFragment) fragment(activity)).getModel().getInfoText();
        assertTrue(info.getText().toString(), info.getText().toString().contains("30x40"));
        shadowOf(activity).clickMenuItem(R.id.action_save);
        idle();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String path = shadowOf(activity).getResultIntent().getStringExtra("extra_gif_path");
        GifHeader header = new GifHeaderParser().setData(Files.readAllBytes(new File(path).toPath())).parseHeader();
        assertEquals(3, header.getNumFrames());
        // turned a quarter: the 40x30 pictures give a 30x40 GIF
        assertEquals(30, header.getWidth());
        assertEquals(40, header.getHeight());
    }

    @Test
    public void aGifOverTheUploadLimitIsNotSaved() throws Exception {
        // A limit of 100 bytes is below the size of the two-frame GIF. Saving therefore shows the
        // limit formatted as "100B" and the activity stays open.
        GifMakeActivity activity = start(100);
        pick(activity, pictures(2));
        shadowOf(activity).clickMenuItem(R.id.action_gif_next);
        waitFor(() -> fragment(activity) instanceof GifPreviewFragment
                && ((GifPreviewFragment) fragment(activity)).getModel().getInfoText().getText().length() > 0);

        shadowOf(activity).clickMenuItem(R.id.action_save);
        idle();

        assertTrue(!activity.isFinishing());
        assertEquals(activity.getString(R.string.post_write_less_max_upload_bytes, "100B"), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPickedGifsFramesAreMadeAgainOptimizedToTheSizeChosenAndTheCopySaved() throws Exception {
        GifMakeActivity activity = start(10L * 1024 * 1024);
        ArrayList<String> gif = new ArrayList<>();
        // A 600 by 450 GIF of two alternating frames; once it is decoded the strip holds two
        // items.
        gif.add(gif(600, 450, 2));
        pick(activity, gif);
        GifImageSelectFragment select = (GifImageSelectFragment) fragment(activity);
        waitFor(() -> select.getUi().getFrameList().getAdapter().getItemCount() == 2);
        shadowOf(activity).clickMenuItem(R.id.action_gif_next);
        waitFor(() -> fragment(activity) instanceof GifPreviewFragment
                && ((GifPreviewFragment) fragment(activity)).getModel().getInfoText().getText().length() > 0);
        GifPreviewFragment preview = (GifPreviewFragment) fragment(activity);
        assertTrue(preview.getModel().getInfoText().getText().toString().contains("600x450"));

        // Optimizing asks twice. First a dialog is confirmed with its positive button, then a list
        // of three sizes appears. The third size, at index 2, gives 500 by 375, keeping the 4:3
        // ratio of 600 by 450.
        preview.getModel().getOptimizeButton().performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog quality = ShadowDialog.getLatestDialog();
        ((AlertDialog) quality).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits for a dialog other than the first, because the latest-dialog shadow keeps
        // returning the first until the next one is shown.
        waitFor(() -> ShadowDialog.getLatestDialog() != quality && ShadowDialog.getLatestDialog().isShowing());
        ListView sizes = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(3, sizes.getAdapter().getCount());
        // Position and id 2 select the third size.
        sizes.performItemClick(sizes.getAdapter().getView(2, null, sizes), 2, 2);
        waitFor(() -> preview.getModel().getInfoText().getText().toString().contains("500x375"));

        shadowOf(activity).clickMenuItem(R.id.action_save);
        idle();
        String path = shadowOf(activity).getResultIntent().getStringExtra("extra_gif_path");
        // The optimized copy is saved under a name ending in _o.gif.
        assertTrue(path, path.endsWith("_o.gif"));
        GifHeader header = new GifHeaderParser().setData(Files.readAllBytes(new File(path).toPath())).parseHeader();
        assertEquals(2, header.getNumFrames());
        assertEquals(500, header.getWidth());
        assertEquals(375, header.getHeight());
    }

    @Test
    public void aPickedVideosRangeBecomesAGifOfAFrameEvery100Ms() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getFilesDir(), "clip.mp4");
        assertTrue(video.createNewFile() || video.exists());
        // The shadow retriever reports a 3000 ms, 40 by 30 video for this path. Frames are
        // registered by time in microseconds, hence ms * 1000.
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "40");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "30");
        // the strip's nine pictures: 3000 ms in ninths, each 1 ms in
        for (long ms = 1; ms < 3000; ms += 333) {
            ShadowMediaMetadataRetriever.addFrame(video.getPath(), ms * 1000, Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888));
        }
        // Frames every 100 ms from 0 to 2900 ms are tinted red by ms / 12, from 0 up to 241, so
        // each one differs. The GIF is built from these frames.
        for (long ms = 0; ms < 3000; ms += 100) {
            Bitmap frame = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.rgb((int) ms / 12, 0, 0));
            ShadowMediaMetadataRetriever.addFrame(video.getPath(), ms * 1000, frame);
        }
        GifMakeActivity activity = start(10L * 1024 * 1024);
        ArrayList<String> picked = new ArrayList<>();
        picked.add(video.getPath());
        pick(activity, picked);
        GifSelectLayout layout = ((GifVideoSeekFragment) fragment(activity)).getUi();
        RangeSeekBar bar = layout.getSeekBar();
        // the video plays: the strip's pictures are shown and the range is set to the video's length
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(video.getPath()), new ShadowMediaPlayer.MediaInfo(3000, 0));
        android.media.MediaPlayer player = new android.media.MediaPlayer();
        player.setDataSource(video.getPath());
        shadowOf(layout.getVideoView()).getOnPreparedListener().onPrepared(player);
        waitFor(() -> layout.getThumbs()[8].getDrawable() != null && layout.getProgressContainer().getVisibility() == View.GONE
                && bar.getSelectedMaxValue() == 3000);

        // the end of the range dragged from 3 s to 1 s
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, bar.getWidth(), 10, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, bar.getWidth() / 3f, 10, 0));
        idle();
        assertEquals(1000, bar.getSelectedMaxValue(), 0.1);
        shadowOf(activity).clickMenuItem(R.id.action_gif_next);
        waitFor(() -> fragment(activity) instanceof GifPreviewFragment
                && ((GifPreviewFragment) fragment(activity)).getModel().getInfoText().getText().length() > 0);
        shadowOf(activity).clickMenuItem(R.id.action_save);
        idle();

        String path = shadowOf(activity).getResultIntent().getStringExtra("extra_gif_path");
        GifHeader header = new GifHeaderParser().setData(Files.readAllBytes(new File(path).toPath())).parseHeader();
        // The range 0 to 1000 ms at one frame every 100 ms gives 10 frames, at the video's width
        // of 40.
        assertEquals(10, header.getNumFrames());
        assertEquals(40, header.getWidth());
    }

    @After
    public void tearDown() {
        // Clears the frames and metadata registered with the retriever shadow so they do not leak
        // into later tests.
        ShadowMediaMetadataRetriever.reset();
    }

    @Test
    public void leavingWithoutAGifClearsTheCacheAndTempFolders() throws Exception {
        // Leftover files in the cache and temp folders. Cancelling the picker finishes the
        // activity, and after destroy both files must be gone.
        File cached = new File(GifMaker.cacheDirectory(), "old.png");
        File made = new File(GifMaker.tempDirectory(), "old.gif");
        for (File file : new File[]{cached, made}) {
            file.getParentFile().mkdirs();
            assertTrue(file.createNewFile());
        }

        ActivityController<GifMakeActivity> controller = Robolectric.buildActivity(GifMakeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GifMakeActivity.class)).setup();
        GifMakeActivity activity = controller.get();
        Intent album = shadowOf(activity).getNextStartedActivityForResult().intent;
        // Answering the album picker with RESULT_CANCELED finishes the activity at once.
        shadowOf(activity).receiveResult(album, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();

        // Polled, since the removal may complete after destroy returns.
        waitFor(() -> !cached.exists() && !made.exists());
    }

    @Test
    public void anOptionChangedRemakesTheSelectScreensOwnPreview() throws Exception {
        GifMakeActivity activity = start(10L * 1024 * 1024);
        pick(activity, pictures(3));
        GifImageSelectFragment select = (GifImageSelectFragment) fragment(activity);
        // A snapshot of the temp folder, so the remade preview shows up as exactly one added file.
        File[] before = GifMaker.tempDirectory().listFiles();
        // Lowering the alpha lets the test see the preview faded back to fully opaque once it has
        // been remade.
        select.getUi().getPreviewImage().setAlpha(0.5f);

        // Changing the minimize option remakes the preview GIF into the temp folder while a
        // progress view is shown.
        select.getUi().getMinimizeButton().performClick();
        idle();
        waitFor(() -> GifMaker.tempDirectory().listFiles() != null
                && GifMaker.tempDirectory().listFiles().length == (before == null ? 0 : before.length) + 1
                && select.getUi().getPreviewImage().getAlpha() == 1f
                && select.getUi().getProgressContainer().getVisibility() == View.GONE);

        // the preview faded in step by step as the frames were encoded, the strip kept its frames
        assertEquals(3, select.getUi().getFrameList().getAdapter().getItemCount());
        File made = GifMaker.tempDirectory().listFiles()[0];
        GifHeader header = new GifHeaderParser().setData(Files.readAllBytes(made.toPath())).parseHeader();
        assertEquals(3, header.getNumFrames());
    }

    // -- helpers

    private static android.widget.ImageView thumb(RecyclerView frames, int position) {
        RecyclerView.ViewHolder holder = frames.findViewHolderForAdapterPosition(position);
        // Null while no row is bound at that position, so callers that wait must check for null
        // first.
        return holder == null ? null : ((GifImageItem.ViewHolder) holder).frameUi().image();
    }

    /**
     * Writes a GIF of alternating red and blue frames, 100 ms each, to picked.gif in the files
     * folder, replacing any earlier one. close must run before the file is complete.
     */
    private static String gif(int width, int height, int frames) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picked.gif");
        GifEncoder encoder = new GifEncoder();
        encoder.init(width, height, file.getPath(), GifEncoder.EncodingType.ENCODING_TYPE_NORMAL_LOW_MEMORY);
        for (int i = 0; i < frames; i++) {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(i % 2 == 0 ? Color.RED : Color.BLUE);
            encoder.encodeFrame(bitmap, 100);
        }
        encoder.close();
        return file.getPath();
    }

    private static GifMakeActivity start(long maxUploadBytes) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GifMakeActivity.class)
                .putExtra(GifMakeActivity.EXTRA_MAX_UPLOAD_BYTES, maxUploadBytes);
        return Robolectric.buildActivity(GifMakeActivity.class, intent).setup().get();
    }

    /** The album picker, started in GIF mode, answers the pictures picked. */
    private static void pick(GifMakeActivity activity, ArrayList<String> paths) {
        // Takes the pending startActivityForResult intent, so pick must run once for each start.
        Intent album = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
        assertTrue(album.getBooleanExtra(Define.EXTRA_GIF, false));
        // The answer carries the paths in Define.INTENT_PATH, the extra the album uses for the
        // picked files.
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK, new Intent().putStringArrayListExtra(Define.INTENT_PATH, paths));
        idle();
        View root = activity.findViewById(R.id.gif_make_container);
        // An exact 480 by 800 measure and layout gives views a real size. The seek bar's touch
        // positions depend on its width.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        idle();
    }

    private static Fragment fragment(GifMakeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.gif_make_container);
    }

    private static ArrayList<String> pictures(int count) throws Exception {
        // The four colours cycle, so pictures i and i + 4 share a colour. Each picture is a 40 by
        // 30 PNG.
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};
        ArrayList<String> paths = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colors[i % colors.length]);
            File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "picked" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.add(file.getPath());
        }
        return paths;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 300 tries 50 ms apart, about 15 seconds in all, idling the looper each time.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(50);
        }
        // A last idle and check follow the loop, so a condition met on the final pass still
        // counts.
        idle();
        assertTrue(condition.getAsBoolean());
    }
}
