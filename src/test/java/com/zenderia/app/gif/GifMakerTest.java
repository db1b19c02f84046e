/*
 * Builds GIFs with GifMaker from small solid-colour PNGs, and from a video whose metadata and
 * frames are fed to Robolectric's media retriever shadow. Each output is parsed with Glide's
 * GifHeaderParser to check its frame count and size. Every makeGif or createGif call returns a
 * Deferred, and the await helper blocks on it, so each check sees a finished file. The last tests
 * pass a made GIF to the static optimize and to the cache clearing, which share the temp and cache
 * folders with the makers.
 */
package com.zenderia.app.gif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;

import com.bumptech.glide.gifdecoder.GifHeader;
import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.zenderia.app.gif.maker.GifMakeInfoImage;
import com.zenderia.app.gif.maker.GifMakeInfoVideo;
import com.zenderia.app.gif.maker.GifMaker;
import com.zenderia.app.gif.maker.ImageTransform;
import com.zenderia.app.gif.maker.Scale;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Deferred;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/** The GIF maker on images the test makes: frames chosen, transformed, encoded; its working folders cleared. */
@RunWith(RobolectricTestRunner.class)
public class GifMakerTest {

    /**
     * Writes count 40 x 30 PNGs named image0.png, image1.png and so on into the app's files
     * folder, cycling through four colours so neighbouring frames differ; a later call overwrites
     * files of the same names.
     */
    private List<String> images(int count) throws IOException {
        int[] colors = {Color.RED, Color.GREEN, Color.BLUE, Color.YELLOW};
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colors[i % colors.length]);
            File file = new File(RuntimeEnvironment.getApplication().getFilesDir(), "image" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            paths.add(file.getPath());
        }
        return paths;
    }

    /**
     * Blocks the test thread in runBlocking until the Deferred completes. The lambda is the
     * suspend block as seen from Java, with its continuation passed in as c, so a failed job
     * throws here.
     */
    private static <T> T await(Deferred<T> deferred) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> deferred.await(c));
    }

    @Test
    public void makesGifOfChosenFramesRotated() throws Exception {
        GifMaker<GifMakeInfoImage> maker = new GifMaker<>(new GifMakeInfoImage(images(4)), new ImageTransform());
        // Four images with Scale.HALF leave two, which this size check and the two GIF frames
        // below both expect.
        maker.applyScale(Scale.HALF, false);
        assertEquals(2, maker.images().size());
        List<Integer> progress = new ArrayList<>();

        String path = await(maker.makeGif(true, false, 90, true, false, 100, (index, count) -> {
            // Calls (0, 2) and (1, 2) record 2 and 12, the list checked below.
            progress.add(index * 10 + count);
            return Unit.INSTANCE;
        }));

        byte[] data = Files.readAllBytes(new File(path).toPath());
        assertEquals("GIF89a", new String(data, 0, 6, "US-ASCII"));
        GifHeader header = new GifHeaderParser().setData(data).parseHeader();
        assertEquals(2, header.getNumFrames());
        // rotated by 90 degrees: 40x30 images give a 30x40 GIF
        assertEquals(30, header.getWidth());
        assertEquals(40, header.getHeight());
        assertEquals(Arrays.asList(2, 12), progress);
        assertTrue(path.startsWith(GifMaker.tempDirectory().getPath()));
    }

    @Test
    public void makesGifFromVideoRange() throws Exception {
        File video = new File(RuntimeEnvironment.getApplication().getFilesDir(), "clip.mp4");
        // Passes whether the file is made now or was left by an earlier run; its contents don't
        // matter, as the shadow answers for this path from the data added below.
        assertTrue(video.createNewFile() || video.exists());
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "40");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "30");
        // Adds a frame every 100 ms, keyed in microseconds, with red rising by ms / 4 (0 at 0 ms
        // up to 225 at 900 ms), so every frame differs and stays within 0..255.
        for (long ms = 0; ms < 1000; ms += 100) {
            Bitmap frame = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            frame.eraseColor(Color.rgb((int) ms / 4, 0, 0));
            ShadowMediaMetadataRetriever.addFrame(video.getPath(), ms * 1000, frame);
        }
        GifMaker<GifMakeInfoVideo> maker = new GifMaker<>(new GifMakeInfoVideo(video.getPath(), 200, 800, 200), new ImageTransform());
        assertEquals(1000, maker.getVideoInfo().getVideoDuration());

        String path = await(maker.makeGif(false, false, 0, false, false, 200, null));

        GifHeader header = new GifHeaderParser().setData(Files.readAllBytes(new File(path).toPath())).parseHeader();
        // 200, 400 and 600 ms
        assertEquals(3, header.getNumFrames());
        assertEquals(40, header.getWidth());
        assertEquals(30, header.getHeight());
        // The shadow keeps this data in static state, so it is cleared for the other tests.
        ShadowMediaMetadataRetriever.reset();
    }

    @Test
    public void optimizesToSmallerResolution() throws Exception {
        GifMaker<GifMakeInfoImage> maker = new GifMaker<>(new GifMakeInfoImage(images(3)), new ImageTransform());
        File gif = new File(await(maker.createGif(false, false, 120, p -> Unit.INSTANCE)));
        File optimized = new File(gif.getParent(), "o.gif");

        // Asks for a 20 x 15 output from the 40 x 30 GIF; the checks below expect all three frames
        // at that size and a smaller file.
        assertTrue(GifMaker.optimize(true, 20, 15, gif, optimized));

        GifHeader header = new GifHeaderParser().setData(Files.readAllBytes(optimized.toPath())).parseHeader();
        assertEquals(3, header.getNumFrames());
        assertEquals(20, header.getWidth());
        assertEquals(15, header.getHeight());
        assertTrue(optimized.length() < gif.length());
        // A source that doesn't exist makes optimize return false rather than throw.
        assertFalse(GifMaker.optimize(false, 0, 0, new File(gif.getParent(), "missing.gif"), optimized));
    }

    @Test
    public void clearsCacheAndTempFolders() throws Exception {
        GifMaker<GifMakeInfoImage> maker = new GifMaker<>(new GifMakeInfoImage(images(2)), new ImageTransform());
        File gif = new File(await(maker.createGif(false, true, 50, p -> Unit.INSTANCE)));
        assertTrue(gif.exists());
        // The cache folder must hold something first, or the empty check after clearing would
        // prove nothing.
        assertTrue(GifMaker.cacheDirectory().listFiles().length > 0);

        // Runs the clearing suspend block to its end before the made GIF and the cache files are
        // checked.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new ClearCacheFilesLambda());

        assertFalse(gif.exists());
        assertEquals(0, GifMaker.cacheDirectory().listFiles().length);
    }
}
