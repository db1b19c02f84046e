/*
 * Verifies that a ThemedActivity subclass calling refreshTheme on resume is re-created once the
 * "colorTheme" preference has changed. SettingsStore.preferences is pointed at the default shared
 * preferences so the test and the activity read one store. The value 0 must give the light primary
 * colour and 1 the dark one. Both are compared through the colorPrimary attribute as the
 * activity's theme resolves it.
 */
package com.zenderia.app.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.TypedValue;

import androidx.test.core.app.ApplicationProvider;

import com.zenderia.app.R;
import com.zenderia.app.util.SettingsStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The colour theme setting: an activity on the ThemedActivity chain re-creates itself in it. */
@RunWith(RobolectricTestRunner.class)
public class ThemedActivityTest {

    /** Refreshes its theme on resume, as DrawerActivity does. */
    public static class Screen extends ThemedActivity {
        @Override
        protected void onResume() {
            super.onResume();
            refreshTheme();
        }
    }

    @Test
    public void changedThemeSettingRecreatesInTheNewTheme() {
        Context context = ApplicationProvider.getApplicationContext();
        SettingsStore.preferences = PreferenceManager.getDefaultSharedPreferences(context);
        SettingsStore.preferences.edit().putInt("colorTheme", 0).commit();
        ActivityController<Screen> controller = Robolectric.buildActivity(Screen.class).setup();
        Screen light = controller.get();
        assertEquals(color(context, R.color.theme_light_primary), primary(light));

        SettingsStore.preferences.edit().putInt("colorTheme", 1).commit();
        // Pausing and resuming makes refreshTheme see the new setting. The recreation it asks for
        // completes when the looper is idled, and afterwards the controller holds the new
        // instance.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();

        Screen dark = controller.get();
        // A different instance shows the activity was re-created rather than restyled in place.
        assertNotSame(light, dark);
        assertEquals(color(context, R.color.theme_dark_primary), primary(dark));
    }

    /**
     * Resolves colorPrimary with reference resolution on, so value.data holds the final colour and
     * not a resource id. That lets it be compared directly with getColor.
     */
    private static int primary(Screen activity) {
        TypedValue value = new TypedValue();
        activity.getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
        return value.data;
    }

    private static int color(Context context, int resId) {
        return context.getColor(resId);
    }
}
