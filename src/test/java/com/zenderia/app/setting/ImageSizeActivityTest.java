package com.zenderia.app.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.RadioButton;

import androidx.appcompat.app.AppCompatActivity;

import com.zenderia.app.R;
import com.zenderia.app.ReadSettingActivity;
import com.zenderia.app.util.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The image upload size: started by its launcher, one option checked and stored for the resizer. */
@RunWith(RobolectricTestRunner.class)
public class ImageSizeActivityTest {

    @Test
    public void aTappedSizeIsCheckedAndStored() {
        AppPreferences.INSTANCE.setSettingImageResizeSizeType(0);
        AppCompatActivity host = Robolectric.buildActivity(ReadSettingActivity.class).setup().get();
        ImageSizeActivity.launcher.launch(host);
        Intent intent = shadowOf(host).getNextStartedActivityForResult().intent;
        ImageSizeActivity activity = Robolectric.buildActivity(ImageSizeActivity.class, intent).setup().get();
        assertTrue(((RadioButton) activity.findViewById(R.id.image_size_setting_button0)).isChecked());

        activity.findViewById(R.id.image_size_setting_3).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(3, AppPreferences.INSTANCE.getSettingImageResizeSizeType());
        assertTrue(((RadioButton) activity.findViewById(R.id.image_size_setting_button3)).isChecked());
        assertFalse(((RadioButton) activity.findViewById(R.id.image_size_setting_button0)).isChecked());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
