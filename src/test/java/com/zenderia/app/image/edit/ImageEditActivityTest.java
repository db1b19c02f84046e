/*
 * Drives ImageEditActivity in Robolectric's native graphics mode, so bitmaps hold real pixels that
 * can be drawn and read back. setUp writes a 200 x 100 PNG, starts the editor on its file URI and
 * waits for the menu. Each test then opens a mode by clicking the menu list and picks options. It
 * presses the positive button once to apply and once more to finish, then decodes the file named
 * in the result intent. The helpers poll and idle the main looper between steps, because loading
 * and applying finish by posting work to it.
 */
package com.zenderia.app.image.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.zenderia.app.R;
import com.zenderia.app.StandIn;
import com.zenderia.glide.GlideFacade;

import community.server.CommunityServer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * The image editor on a 200 x 100 picture, red on the left half and blue on the right: each job is
 * applied, finish returns the last file, and the test reads its size and pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageEditActivityTest {
    /**
     * Channels of 200 and 40, so the negative of BLUE works out to (215, 215, 55), as the filter
     * list test checks.
     */
    private static final int RED = Color.rgb(200, 40, 40);
    private static final int BLUE = Color.rgb(40, 40, 200);
    private File source;
    private ActivityController<ImageEditActivity> controller;
    private ImageEditActivity activity;

    @Before
    public void setUp() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        // Left half (x below 100) red, right half blue, so rotating, cropping and blurring show in
        // where each colour ends up.
        Bitmap picture = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 100; y++) {
                picture.setPixel(x, y, x < 100 ? RED : BLUE);
            }
        }
        source = new File(context.getFilesDir(), "source.png");
        try (FileOutputStream out = new FileOutputStream(source)) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        controller = Robolectric.buildActivity(ImageEditActivity.class,
                new Intent(context, ImageEditActivity.class).setData(Uri.fromFile(source))).setup();
        activity = controller.get();
        // Ready once the progress view is hidden, undo is off because nothing has been applied,
        // and the options list has no adapter.
        await(() -> activity.findViewById(R.id.image_edit_progress).getVisibility() != View.VISIBLE
                && !activity.findViewById(R.id.image_edit_undo).isEnabled() && menuShown());
    }

    /**
     * A null options adapter is read as the main menu being shown, with no mode open.
     */
    private boolean menuShown() {
        return ((RecyclerView) activity.findViewById(R.id.image_edit_options)).getAdapter() == null;
    }

    /**
     * Polls every 10 ms for up to 10 seconds, asserting the deadline before each sleep, then idles
     * once more after the condition holds so work it posted runs too.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int list, int position) throws InterruptedException {
        RecyclerView recycler = activity.findViewById(list);
        await(() -> recycler.getAdapter() != null);
        // A 2000 x 200 layout pass binds the items, since findViewHolderForAdapterPosition gives
        // null for a position with no laid-out holder; the assert reports that case plainly.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 2000, 200);
        RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        holder.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void openMode(ImageEditMenu menu) throws InterruptedException {
        // Menu positions are taken to follow ImageEditMenu's enum order; the mode counts as open
        // once the activity title matches its title resource.
        click(R.id.image_edit_menu, menu.ordinal());
        await(() -> activity.getString(menu.getTitleRes()).contentEquals(activity.getTitle()));
    }

    // applies the mode's edit and waits for the menu
    private void apply() throws InterruptedException {
        // In an open mode the positive button applies the edit; from the menu the same button
        // finishes, as in finish below.
        activity.findViewById(R.id.image_edit_positive).performClick();
        await(this::menuShown);
        await(() -> activity.findViewById(R.id.image_edit_progress).getVisibility() != View.VISIBLE);
    }

    private Bitmap finish() throws InterruptedException {
        activity.findViewById(R.id.image_edit_positive).performClick();
        await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Uri result = shadowOf(activity).getResultIntent().getData();
        // decodeFile reads the URI's path, so the result is expected to be a file URI.
        return BitmapFactory.decodeFile(result.getPath());
    }

    private static void assertColor(int expected, int actual) {
        // Compares red, green and blue only, at shifts 16, 8 and 0, each within 23; alpha is
        // ignored. For example (210, 45, 30) passes as RED (200, 40, 40), while (230, 40, 40)
        // fails on red.
        for (int shift : new int[] {16, 8, 0}) {
            int difference = Math.abs(((expected >> shift) & 0xff) - ((actual >> shift) & 0xff));
            assertTrue(String.format("%08x is not %08x", actual, expected), difference < 24);
        }
    }

    private static void touch(View view, float[][] points) {
        long time = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            // The first point is a down, the last an up and any between are moves, so two equal
            // points make a tap; each event is one millisecond after the previous one.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(time, time + i, action, points[i][0], points[i][1], 0);
            view.dispatchTouchEvent(event);
            // MotionEvent.obtain hands out pooled events, so each one goes back after dispatch.
            event.recycle();
        }
    }

    @Test
    public void finishWithoutEditsReturnsTheSource() throws Exception {
        Bitmap result = finish();
        assertEquals(200, result.getWidth());
        // (10, 50) lies in the red left half.
        assertColor(RED, result.getPixel(10, 50));
    }

    @Test
    public void filterChangesThePixels() throws Exception {
        openMode(ImageEditMenu.FILTER);
        click(R.id.image_edit_options, FilterType.GRAYSCALE.ordinal());
        apply();
        Bitmap result = finish();
        assertEquals(200, result.getWidth());
        assertEquals(100, result.getHeight());
        int pixel = result.getPixel(10, 50);
        assertTrue(Math.abs(Color.red(pixel) - Color.blue(pixel)) < 8);
        // With a delta this is the floating-point overload: it fails if the red channel lies
        // within 20 of RED's 200.
        assertNotEquals(Color.red(RED), Color.red(pixel), 20);
    }

    @Test
    public void cropAndRotateChangeTheSize() throws Exception {
        openMode(ImageEditMenu.CROP);
        click(R.id.image_edit_options, 1);
        apply();
        openMode(ImageEditMenu.ROTATE);
        click(R.id.image_edit_options, 0);
        apply();
        assertTrue(activity.findViewById(R.id.image_edit_undo).isEnabled());
        Bitmap result = finish();
        // Rotating only swaps the sides (200 x 100 becomes 100 x 200 in the next test), so a 100 x
        // 100 result means the crop left a square.
        assertEquals(100, result.getWidth());
        assertEquals(100, result.getHeight());
    }

    @Test
    public void rotateTurnsThePicture() throws Exception {
        openMode(ImageEditMenu.ROTATE);
        click(R.id.image_edit_options, 0);
        apply();
        Bitmap result = finish();
        assertEquals(100, result.getWidth());
        assertEquals(200, result.getHeight());
        // turned clockwise: the left half (red) is now on top
        assertColor(RED, result.getPixel(50, 10));
        assertColor(BLUE, result.getPixel(50, 190));
    }

    @Test
    public void resizeScalesToTheEnteredWidth() throws Exception {
        openMode(ImageEditMenu.RESIZE);
        // The width field is waited for, as it appears only with the resize mode.
        await(() -> activity.findViewById(R.id.image_edit_resize_new_width) != null);
        EditText width = activity.findViewById(R.id.image_edit_resize_new_width);
        width.setText("100");
        shadowOf(Looper.getMainLooper()).idle();
        apply();
        Bitmap result = finish();
        // Entering width 100 keeps the 2:1 ratio, so the height is 50.
        assertEquals(100, result.getWidth());
        assertEquals(50, result.getHeight());
    }

    @Test
    public void drawWithUndoAndRedo() throws Exception {
        openMode(ImageEditMenu.DRAW);
        ViewGroup editor = activity.findViewById(R.id.image_edit_img_editor);
        // Waits for a laid-out editor, since the touch points are taken from its size.
        await(() -> editor.getVisibility() == View.VISIBLE && editor.getWidth() > 0);
        View drawing = editor.getChildAt(1);
        float y = editor.getHeight() / 2f;
        // A line across the editor's full width at half its height, which should land on row 50 of
        // the picture.
        touch(drawing, new float[][] {{0, y}, {editor.getWidth() / 2f, y}, {editor.getWidth(), y}});
        click(R.id.image_edit_options, 0);
        click(R.id.image_edit_options, 1);
        apply();
        Bitmap result = finish();
        // Black where the line passed, still red at row 5 above it.
        assertColor(Color.BLACK, result.getPixel(50, 50));
        assertColor(RED, result.getPixel(50, 5));
    }

    @Test
    public void stickerIsLaidOverThePicture() throws Exception {
        openMode(ImageEditMenu.STICKER);
        ViewGroup editor = activity.findViewById(R.id.image_edit_img_editor);
        await(() -> editor.getVisibility() == View.VISIBLE && editor.getWidth() > 0);
        click(R.id.image_edit_options, 1);
        apply();
        Bitmap result = finish();
        // the green sticker sits in the middle
        int pixel = result.getPixel(100, 50);
        // Green must exceed red by over 60; neither RED nor BLUE meets this, as their green is 40.
        assertTrue(String.format("%08x", pixel), Color.green(pixel) > Color.red(pixel) + 60);
        assertColor(RED, result.getPixel(5, 5));
    }

    @Test
    public void emojiIsLaidOverThePicture() throws Exception {
        openMode(ImageEditMenu.EMOJI);
        ViewGroup editor = activity.findViewById(R.id.image_edit_img_editor);
        await(() -> editor.getVisibility() == View.VISIBLE && editor.getWidth() > 0);
        click(R.id.image_edit_options, 0);
        // Picking the emoji adds a third child to the editor.
        assertEquals(3, editor.getChildCount());
        apply();
        Bitmap result = finish();
        int changed = 0;
        // Counts pixels in the 40 x 40 square around the centre whose red and green together
        // differ from that half's colour by more than 60; blue is not compared.
        for (int x = 80; x < 120; x++) {
            for (int y = 30; y < 70; y++) {
                int pixel = result.getPixel(x, y);
                int expected = x < 100 ? RED : BLUE;
                if (Math.abs(Color.red(pixel) - Color.red(expected)) + Math.abs(Color.green(pixel) - Color.green(expected)) > 60) {
                    changed++;
                }
            }
        }
        assertTrue("no emoji drawn", changed > 10);
    }

    @Test
    public void textIsWrittenOnThePicture() throws Exception {
        openMode(ImageEditMenu.TEXT);
        ViewGroup editor = activity.findViewById(R.id.image_edit_img_editor);
        await(() -> editor.getVisibility() == View.VISIBLE && editor.getWidth() > 0);
        click(R.id.image_edit_options, 0);
        EditText enter = activity.findViewById(R.id.image_edit_enter);
        enter.setText("WWWW");
        shadowOf(Looper.getMainLooper()).idle();
        apply();
        Bitmap result = finish();
        int dark = 0;
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 100; y++) {
                int pixel = result.getPixel(x, y);
                // Neither half qualifies, RED having red 200 and BLUE having blue 200, so only
                // drawn pixels count.
                if (Color.red(pixel) < 100 && Color.blue(pixel) < 100) {
                    dark++;
                }
            }
        }
        assertTrue("no text drawn", dark > 20);
    }

    @Test
    public void textTakesTheColourPickedOnTheBar() throws Exception {
        openMode(ImageEditMenu.TEXT);
        ViewGroup editor = activity.findViewById(R.id.image_edit_img_editor);
        await(() -> editor.getVisibility() == View.VISIBLE && editor.getWidth() > 0);
        click(R.id.image_edit_options, 0);
        ((EditText) activity.findViewById(R.id.image_edit_enter)).setText("WWWW");
        shadowOf(Looper.getMainLooper()).idle();
        // Option 2 is expected to show the colour bar, laid out 700 wide here so the touch falls
        // at a known hue.
        click(R.id.image_edit_options, 2);
        View bar = activity.findViewById(R.id.image_edit_text_color);
        bar.layout(0, 0, 700, 40);
        // the bar's hues run black, red, yellow, green...: green at 3/7 of its width
        touch(bar, new float[][] {{300, 20}, {300, 20}});
        apply();
        Bitmap result = finish();
        int green = 0;
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 100; y++) {
                int pixel = result.getPixel(x, y);
                // Both halves have green 40, so only green text passes.
                if (Color.green(pixel) > 150 && Color.red(pixel) < 100 && Color.blue(pixel) < 100) {
                    green++;
                }
            }
        }
        assertTrue("no green text", green > 10);
    }

    /**
     * Lays out the options so their holders exist, then returns the thumbnail bitmap, or null
     * while the holder is missing or its image is hidden.
     */
    private static Bitmap thumbnail(RecyclerView options, int position) {
        options.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        options.layout(0, 0, 2000, 200);
        ImageEditOptionHolder holder = (ImageEditOptionHolder) options.findViewHolderForAdapterPosition(position);
        return holder == null || holder.getImage().getVisibility() != View.VISIBLE ? null
                : ((BitmapDrawable) holder.getImage().getDrawable()).getBitmap();
    }

    @Test
    public void filterListShowsThePictureThroughEachFilter() throws Exception {
        openMode(ImageEditMenu.FILTER);
        RecyclerView options = activity.findViewById(R.id.image_edit_options);
        ViewGroup holder = activity.findViewById(R.id.image_edit_filter_holder);
        // the loader draws each filter on a view in the holder, and takes the view away at the end
        int last = FilterType.values().length - 1;
        // Waiting for the last filter's thumbnail and an empty holder means every thumbnail has
        // been drawn.
        await(() -> thumbnail(options, last) != null && holder.getChildCount() == 0);
        assertColor(RED, thumbnail(options, FilterType.NONE.ordinal()).getPixel(10, 50));
        int gray = thumbnail(options, FilterType.GRAYSCALE.ordinal()).getPixel(10, 50);
        assertTrue(String.format("%08x", gray), Math.abs(Color.red(gray) - Color.blue(gray)) < 8);
        int negative = thumbnail(options, FilterType.NEGATIVE.ordinal()).getPixel(150, 50);
        // (150, 50) is in the blue half: 255 minus (40, 40, 200) gives (215, 215, 55).
        assertColor(Color.rgb(215, 215, 55), negative);
    }

    @Test
    public void blurMixesTheHalves() throws Exception {
        openMode(ImageEditMenu.BLUR);
        ViewGroup editor = activity.findViewById(R.id.image_edit_img_editor);
        await(() -> editor.getVisibility() == View.VISIBLE && editor.getWidth() > 0);
        // the focus goes to the top left corner, so the middle is blurred
        touch(editor, new float[][] {{0, 0}, {0, 0}});
        apply();
        Bitmap result = finish();
        int pixel = result.getPixel(98, 90);
        // Unblurred, (98, 90) would be RED with blue 40, so red and blue both above 70 show the
        // right half mixed in; the corner near the focus stays red.
        assertTrue(String.format("%08x", pixel), Color.blue(pixel) > 70 && Color.red(pixel) > 70);
        assertColor(RED, result.getPixel(2, 2));
    }

    @Test
    public void undoReturnsTheEarlierFile() throws Exception {
        openMode(ImageEditMenu.ROTATE);
        click(R.id.image_edit_options, 0);
        apply();
        activity.findViewById(R.id.image_edit_undo).performClick();
        // Redo becomes enabled once the undo has gone through.
        await(() -> activity.findViewById(R.id.image_edit_redo).isEnabled());
        // Width 200 means the unrotated picture came back.
        assertEquals(200, finish().getWidth());
    }

    @Test
    public void anHttpPictureIsDownloadedFirst() throws Exception {
        CommunityServer server = StandIn.start();
        try {
            Context context = ApplicationProvider.getApplicationContext();
            File origin = new File(new File(context.getCacheDir(), "ImageEdit"), "origin");
            // The delete must succeed, so the file is already there from the activity started in
            // setUp; removing it lets the wait below prove that this activity wrote it again.
            assertTrue(origin.delete());
            activity = Robolectric.buildActivity(ImageEditActivity.class, new Intent(context, ImageEditActivity.class)
                    .setData(Uri.parse(server.url() + "img/keyboard.png"))).setup().get();
            await(origin::isFile);
            await(() -> activity.findViewById(R.id.image_edit_progress).getVisibility() != View.VISIBLE);
            Bitmap result = finish();
            // 640 x 480 is the served picture, not the 200 x 100 source.
            assertEquals(640, result.getWidth());
            assertEquals(480, result.getHeight());
        } finally {
            GlideFacade.tearDown();
            StandIn.stop(server);
        }
    }

    @Test
    public void missingFileIsTold() throws Exception {
        Context context = ApplicationProvider.getApplicationContext();
        ImageEditActivity empty = Robolectric.buildActivity(ImageEditActivity.class,
                new Intent(context, ImageEditActivity.class)).setup().get();
        assertEquals(context.getString(R.string.image_edit_not_found), ShadowToast.getTextOfLatestToast());
        // Without data, findViewById finds no editor view at all.
        assertTrue(empty.findViewById(R.id.image_edit_img_editor) == null);
        // a picture that isn't there: told, and the editor closes
        ShadowToast.reset();
        ImageEditActivity missing = Robolectric.buildActivity(ImageEditActivity.class, new Intent(context, ImageEditActivity.class)
                .setData(Uri.fromFile(new File(context.getFilesDir(), "gone.png")))).setup().get();
        await(missing::isFinishing);
        assertEquals(context.getString(R.string.image_edit_not_found), ShadowToast.getTextOfLatestToast());
    }
}
