/*
 * Drives the image-size setting end to end under Robolectric. The write settings screen shows the
 * stored size type, and a click on its size row starts ImageSizeActivity for a result. Picking an
 * option there stores the new type in AppPreferences and leaves only that radio button checked.
 * The test then hands the picker's result back to the host itself and expects the host's label to
 * follow.
 */
package com.zenderia.app.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;

import com.zenderia.app.R;
import com.zenderia.app.WriteSettingActivity;
import com.zenderia.app.util.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The image upload size: opened from the write settings, one option checked and stored for the resizer, shown back there. */
@RunWith(RobolectricTestRunner.class)
public class ImageSizeActivityTest {

    @Test
    public void aSizePickedFromTheWriteSettingsIsStoredAndShownThere() {
        // Type 0 is stored first, so the host's label and the picker's checked button start from a
        // known state.
        AppPreferences.INSTANCE.setSettingImageResizeSizeType(0);
        WriteSettingActivity host = Robolectric.buildActivity(WriteSettingActivity.class).setup().get();
        TextView size = host.findViewById(R.id.write_setting_image_size_value);
        assertEquals(host.getString(R.string.image_resize_setting0), size.getText().toString());
        host.findViewById(R.id.write_setting_image_size).performClick();
        // The click's work is posted to the paused main looper, so the looper is drained before
        // the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(1024, started.requestCode);
        Intent intent = started.intent;
        // The picker is built from the exact intent the host started, so it receives whatever
        // extras the host put in.
        ImageSizeActivity activity = Robolectric.buildActivity(ImageSizeActivity.class, intent).setup().get();
        assertTrue(((RadioButton) activity.findViewById(R.id.image_size_setting_button0)).isChecked());

        activity.findViewById(R.id.image_size_setting_3).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, AppPreferences.INSTANCE.getSettingImageResizeSizeType());
        assertTrue(((RadioButton) activity.findViewById(R.id.image_size_setting_button3)).isChecked());
        assertFalse(((RadioButton) activity.findViewById(R.id.image_size_setting_button0)).isChecked());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The picker's result code and intent are passed to the host explicitly, which runs the
        // host's result handling that refreshes the label.
        shadowOf(host).receiveResult(intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        assertEquals(host.getString(R.string.image_resize_setting3), size.getText().toString());
    }
}
