package com.zenderia.app.gif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.gifdecoder.GifHeader;
import com.bumptech.glide.gifdecoder.GifHeaderParser;
import com.sangcomz.fishbun.AlbumActivity;
import com.sangcomz.fishbun.define.Define;
import com.zenderia.app.R;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The GIF maker as the write screen starts it: pictures picked in the album's GIF mode, frames chosen, previewed, saved. */
@RunWith(RobolectricTestRunner.class)
public class GifMakeActivityTest {

    @Test
    public void picturesPickedInGifModeBecomeAGifOfTheChosenFramesForTheWriter() throws Exception {
        GifMakeActivity activity = start(10L * 1024 * 1024);
        pick(activity, pictures(4));
        GifImageSelectFragment select = (GifImageSelectFragment) fragment(activity);
        RecyclerView frames = select.getUi().getFrameList();
        assertEquals(4, frames.getAdapter().getItemCount());

        frames.findViewHolderForAdapterPosition(1).itemView.performClick();
        idle();
        shadowOf(activity).clickMenuItem(R.id.action_gif_next);
        waitFor(() -> fragment(activity) instanceof GifPreviewFragment
                && ((GifPreviewFragment) fragment(activity)).getModel().getInfoText().getText().length() > 0);

        TextView info = ((GifPreviewFragment) fragment(activity)).getModel().getInfoText();
        assertTrue(info.getText().toString(), info.getText().toString().contains("40x30"));
        shadowOf(activity).clickMenuItem(R.id.action_save);
        idle();

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        String path = shadowOf(activity).getResultIntent().getStringExtra("extra_gif_path");
        GifHeader header = new GifHeaderParser().setData(Files.readAllBytes(new File(path).toPath())).parseHeader();
        assertEquals(3, header.getNumFrames());
        assertEquals(40, header.getWidth());
        assertEquals(30, header.getHeight());
    }

    @Test
    public void aGifOverTheUploadLimitIsNotSaved() throws Exception {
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

    // -- helpers

    private static GifMakeActivity start(long maxUploadBytes) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GifMakeActivity.class)
                .putExtra(GifMakeActivity.EXTRA_MAX_UPLOAD_BYTES, maxUploadBytes);
        return Robolectric.buildActivity(GifMakeActivity.class, intent).setup().get();
    }

    /** The album picker, started in GIF mode, answers the pictures picked. */
    private static void pick(GifMakeActivity activity, ArrayList<String> paths) {
        Intent album = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
        assertTrue(album.getBooleanExtra(Define.EXTRA_GIF, false));
        shadowOf(activity).receiveResult(album, Activity.RESULT_OK, new Intent().putStringArrayListExtra(Define.INTENT_PATH, paths));
        idle();
        View root = activity.findViewById(R.id.gif_make_container);
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        idle();
    }

    private static Fragment fragment(GifMakeActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.gif_make_container);
    }

    private static ArrayList<String> pictures(int count) throws Exception {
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
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(50);
        }
        idle();
        assertTrue(condition.getAsBoolean());
    }
}
