/*
 * Opens each settings screen the hub starts, using the same bare Intent the hub sends, changes one
 * setting through its views, and checks both the stored value in SettingsStore and what the screen
 * shows. Every helper idles the main looper after acting, so posted UI work and dialog callbacks
 * have run before any assertion. Dialog choices are made by position on the latest AlertDialog's
 * list. The theme test hands the picker's result back to the screen that asked for it. Preferences
 * are cleared before each test, so every screen starts from its defaults.
 */
package com.zenderia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.zenderia.app.type.ListTextSize;
import com.zenderia.app.util.AppPreferences;
import com.zenderia.app.util.Notifications;
import com.zenderia.app.util.SettingsStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The settings screens the hub opens, each started with the hub's Intent; a setting changed and its effect. */
@RunWith(RobolectricTestRunner.class)
public class SettingScreensTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    @Before
    public void clearSettings() {
        // commit() writes synchronously, so the cleared defaults are in place before a screen
        // reads them in onCreate.
        SettingsStore.preferences.edit().clear().commit();
    }

    private <T extends Activity> ActivityController<T> start(Class<T> screen) {
        // setup() runs the lifecycle up to resume; the extra idle lets work the screen posts
        // during start finish.
        ActivityController<T> controller = Robolectric.buildActivity(screen, new Intent(context, screen)).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pickItem(int position) {
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The row view is built from the adapter because performItemClick passes a view to the
        // dialog's click listener; position and id are both the index.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's tap on the list's row (the list finds its row by the touch's position). */
    private static void tapRow(RecyclerView list, int row) {
        View item = list.getChildAt(row);
        // One pixel inside the left edge and halfway down the row keeps the touch within that
        // child's bounds.
        float x = item.getLeft() + 1;
        float y = item.getTop() + item.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // A down and an up at the same point, 10 ms apart, make a plain tap, which the list's
        // touch handling turns into a click on the row under it.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int primaryColor(Activity activity) {
        TypedValue value = new TypedValue();
        activity.getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
        // With resolveRefs true, data holds the colour itself rather than a resource reference.
        return value.data;
    }

    @Test
    public void screenSettingsHideTheStatusBarAndTurnOffSliding() {
        ScreenSettingActivity activity = start(ScreenSettingActivity.class).get();

        // Each row click toggles its setting from the default on to off: the status bar becomes
        // hidden and sliding is disabled.
        click(activity, R.id.screen_setting_status);
        click(activity, R.id.screen_setting_slide);

        assertFalse(SettingsStore.isStatusBarVisible());
        // The hidden status bar is applied to this window at once through FLAG_FULLSCREEN, not
        // only stored.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertFalse(AppPreferences.INSTANCE.getSettingSlideEnable());
        assertFalse(((CompoundButton) activity.findViewById(R.id.screen_setting_slide_switch)).isChecked());
    }

    @Test
    public void aPickedThemeColourRecreatesTheScreenInIt() {
        ActivityController<ScreenSettingActivity> controller = start(ScreenSettingActivity.class);
        ScreenSettingActivity light = controller.get();
        assertEquals(context.getColor(R.color.theme_light_primary), primaryColor(light));

        click(light, R.id.screen_setting_theme_color);
        // The picker is built from the very Intent the screen passed to startActivityForResult, so
        // it sees whatever extras the screen supplies.
        Intent request = shadowOf(light).getNextStartedActivityForResult().intent;
        ThemeSettingActivity picker = Robolectric.buildActivity(ThemeSettingActivity.class, request).setup().get();
        // Row 1 is the dark theme, as the assertions below expect.
        tapRow(picker.findViewById(R.id.setting_theme_recycler), 1);
        assertTrue(picker.isFinishing());
        // The picker's own result code and data are handed back, so the screen handles exactly
        // what the picker set when it finished.
        shadowOf(light).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, SettingsStore.getColorTheme());
        // A new instance from the controller shows the screen was recreated in the new theme, and
        // its label names the dark theme.
        ScreenSettingActivity dark = controller.get();
        assertNotSame(light, dark);
        assertEquals(context.getColor(R.color.theme_dark_primary), primaryColor(dark));
        assertEquals(context.getString(R.string.theme_dark), ((TextView) dark.findViewById(R.id.screen_setting_theme_color_name)).getText().toString());
    }

    @Test
    public void theNotificationEffectIsPickedFromTheChannels() {
        NotificationSettingActivity activity = start(NotificationSettingActivity.class).get();
        TextView value = activity.findViewById(R.id.notification_setting_effect_value);
        assertEquals(context.getString(R.string.notification_channel_all), value.getText().toString());

        click(activity, R.id.notification_setting_effect);
        // Position 3 of the effect list is the mute channel; the label shows the channel's name at
        // once.
        pickItem(3);

        assertEquals(Notifications.CHANNEL_MUTE, SettingsStore.getNotificationChannel());
        assertEquals(context.getString(R.string.notification_channel_mute), value.getText().toString());
    }

    @Test
    public void theReplySignatureIsSavedOnlyWithTheSaveMenu() {
        ReplySettingActivity activity = start(ReplySettingActivity.class).get();
        EditText signature = activity.findViewById(R.id.reply_setting_signature);
        assertFalse(signature.isEnabled());

        click(activity, R.id.reply_setting_enable);
        assertTrue(signature.isEnabled());
        // Surrounding spaces are typed to show that saving trims them.
        signature.setText(" from my phone ");
        // Enabling the signature in the view stores nothing; only the save menu writes both values
        // and closes the screen.
        assertFalse(SettingsStore.isSignatureEnabled());
        click(activity, R.id.menu_save);

        assertTrue(activity.isFinishing());
        assertTrue(SettingsStore.isSignatureEnabled());
        assertEquals("from my phone", SettingsStore.getSignature());
    }

    @Test
    public void theReplyAlertIsSavedWithTheSaveMenu() {
        ReplyAlertSettingActivity activity = start(ReplyAlertSettingActivity.class).get();

        // Per the assertions, the stored alert value is true right after the click and false once
        // the save menu has run.
        click(activity, R.id.reply_alert_setting_enable);
        assertTrue(SettingsStore.isReplyAlertEnabled());
        click(activity, R.id.menu_save);

        assertFalse(SettingsStore.isReplyAlertEnabled());
    }

    @Test
    public void writeSettingsSaveTheHeaderAndFooter() {
        WriteSettingActivity activity = start(WriteSettingActivity.class).get();

        ((EditText) activity.findViewById(R.id.write_setting_header)).setText("hello");
        ((EditText) activity.findViewById(R.id.write_setting_footer)).setText("bye");
        click(activity, R.id.menu_save);
        assertEquals("hello", SettingsStore.getHeader());
        assertEquals("bye", SettingsStore.getFooter());
        // Saving with the defaults leaves isDcAppEnabled true.
        assertTrue(SettingsStore.isDcAppEnabled());

        // A fresh screen is started so the second part begins from the values just saved.
        activity = start(WriteSettingActivity.class).get();
        click(activity, R.id.write_setting_enable_view);
        // Turning the option off disables the header field along with it.
        assertFalse(activity.findViewById(R.id.write_setting_header).isEnabled());
        click(activity, R.id.menu_save);
        assertFalse(SettingsStore.isDcAppEnabled());
    }

    @Test
    public void readSettingsStoreTheListTextSizeAndTheImageHideCount() {
        ReadSettingActivity activity = start(ReadSettingActivity.class).get();

        click(activity, R.id.setting_list_text_size);
        // The size list follows ListTextSize order, so an enum's ordinal is its position.
        pickItem(ListTextSize.BIG.ordinal());
        click(activity, R.id.setting_read_image_hide);
        // The list position is not the stored count: position 2 stores 4.
        pickItem(2);

        assertEquals(ListTextSize.BIG, SettingsStore.getListTextSize());
        assertEquals(context.getString(R.string.read_text_size_2), ((TextView) activity.findViewById(R.id.setting_list_text_size_value)).getText().toString());
        assertEquals(4, SettingsStore.getImageHideCount());
    }
}
