package com.zenderia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.bumptech.glide.Glide;

import com.zenderia.app.auth.LoginActivity;
import com.zenderia.app.realm.GuestUserInfo;
import com.zenderia.app.realm.PostTemp;
import com.zenderia.app.util.SettingsStore;

import community.server.CommunityServer;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The settings hub as the drawer opens it: its values, the versions, each row's screen, and clearing the cache. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private final android.app.Application app = ApplicationProvider.getApplicationContext();
    /**
     * Set to null after a test stops it itself, so tearDown does not stop it twice.
     */
    private CommunityServer server;
    private Realm realm;

    @Before
    public void setUp() throws IOException {
        Glide.tearDown(); // Glide keeps the cache folder of the test that first used it
        server = StandIn.start();
        realm = Realm.getDefaultInstance();
        // Realm data and stored settings are wiped so each test starts from the defaults the
        // assertions rely on, such as no member, the all-channels notification and an empty draft
        // table.
        realm.executeTransaction(Realm::deleteAll);
        SettingsStore.preferences.edit().clear().commit();
    }

    @After
    public void tearDown() {
        realm.close();
        if (server != null) {
            StandIn.stop(server);
        }
    }

    private SettingActivity start() throws InterruptedException {
        // setup() runs create, start, resume and layout, so the views exist before the wait
        // begins.
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, new Intent(app, SettingActivity.class)).setup().get();
        long end = System.currentTimeMillis() + 10_000;
        // The latest version arrives asynchronously, so the loop ends as soon as the label has any
        // text (the server's version or the unknown string) and gives up after 10 s; idling
        // delivers work posted to the main thread, and the sleep leaves time for background
        // threads.
        while (text(activity, R.id.setting_last_version).isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        return activity;
    }

    private static String text(SettingActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theHubShowsTheValuesAndBothVersions() throws Exception {
        // The guest record is edited inside a transaction because Realm objects can only change
        // within one.
        GuestUserInfo guest = GuestUserInfo.getInstance(realm);
        realm.executeTransaction(r -> {
            guest.setEnabled(true);
            guest.setName("guesty");
        });
        SettingsStore.setSignatureEnabled(true);
        SettingsStore.setSignature("sig");
        SettingsStore.setReplyAlertEnabled(false);

        SettingActivity activity = start();

        assertEquals(BuildConfig.VERSION_NAME, text(activity, R.id.setting_now_version));
        assertEquals("3.3.4", text(activity, R.id.setting_last_version));
        // No member is logged in, so the member row shows the none string even though a guest name
        // is set.
        assertEquals(app.getString(R.string.setting_member_none), text(activity, R.id.setting_member_nick));
        assertEquals("guesty", text(activity, R.id.setting_guest_nick));
        assertEquals("sig", text(activity, R.id.setting_post_reply_desc));
        assertEquals(app.getString(R.string.setting_off), text(activity, R.id.setting_reply_alert_value));
        assertEquals(app.getString(R.string.notification_channel_all), text(activity, R.id.setting_notification_value));
    }

    @Test
    public void withoutTheServerTheLatestVersionIsUnknown() throws Exception {
        // With the server gone the version request fails, and start() still returns because the
        // unknown string fills the label.
        StandIn.stop(server);
        server = null;

        SettingActivity activity = start();

        assertEquals(app.getString(R.string.setting_version_unknown), text(activity, R.id.setting_last_version));
    }

    @Test
    public void eachRowOpensItsScreenAndAChangeShowsOnReturn() throws Exception {
        SettingActivity activity = start();
        // rows and screens are parallel arrays: a click on rows[i] must start screens[i], so both
        // must keep the same order and length.
        int[] rows = {R.id.setting_member, R.id.setting_guest, R.id.setting_reply_alert, R.id.setting_notification,
                R.id.setting_post_write, R.id.setting_post_reply, R.id.setting_def_img_global, R.id.setting_def_img_gallery,
                R.id.setting_screen, R.id.setting_read_post, R.id.setting_favorite};
        Class<?>[] screens = {LoginActivity.class, GuestInfoActivity.class, ReplyAlertSettingActivity.class,
                NotificationSettingActivity.class, WriteSettingActivity.class, ReplySettingActivity.class,
                DefaultImageSettingActivity.class, DefaultImageListSettingActivity.class, ScreenSettingActivity.class,
                ReadSettingActivity.class, FavoriteSettingActivity.class};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Each Intent is taken off the shadow's queue, so the next pass sees only its own
            // started activity.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }

        activity.findViewById(R.id.setting_reply_alert).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The value changes while the screen is open and the return is a cancel, which shows the
        // hub re-reads the setting on every return, not only on RESULT_OK.
        SettingsStore.setReplyAlertEnabled(false);
        shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null);

        assertEquals(app.getString(R.string.setting_off), text(activity, R.id.setting_reply_alert_value));
        // After a screen returns, the hub reports RESULT_OK to whoever opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void clearingAllEmptiesTheCacheAndTheDrafts() throws Exception {
        // 4096 bytes are written, which the hub shows as "4.0KB".
        File cached = new File(app.getCacheDir(), "images/a.jpg");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        // One draft is stored so that clearing all can be seen to delete drafts too.
        realm.executeTransaction(r -> r.copyToRealm(new PostTemp()));
        SettingActivity activity = start();
        assertEquals("4.0KB", text(activity, R.id.setting_cache_usage));

        activity.findViewById(R.id.setting_clear_cache).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Position 0 of the clear-cache dialog's list is the clear-all choice; the row view is
        // built from the adapter so the click carries a real item view.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        long end = System.currentTimeMillis() + 10_000;
        // Clearing runs off the main thread, so the size label is polled until it reads "0B" or 10
        // s pass.
        while (!"0B".equals(text(activity, R.id.setting_cache_usage)) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }

        assertEquals("0B", text(activity, R.id.setting_cache_usage));
        assertFalse(cached.exists());
        assertTrue(realm.where(PostTemp.class).findAll().isEmpty());
    }

    @Test
    public void clearingImagesEmptiesOnlyGlidesCache() throws Exception {
        // Glide's disk cache folder gets 2048 bytes and a file beside it gets 1024, so usage
        // starts at 3 KB and should fall to exactly the other file's "1.0KB".
        File image = new File(app.getCacheDir(), "image_manager_disk_cache/b.0");
        File other = new File(app.getCacheDir(), "other.txt");
        image.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(image); FileOutputStream otherOut = new FileOutputStream(other)) {
            out.write(new byte[2048]);
            otherOut.write(new byte[1024]);
        }
        realm.executeTransaction(r -> r.copyToRealm(new PostTemp()));
        SettingActivity activity = start();

        activity.findViewById(R.id.setting_clear_cache).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Position 1 is the images-only choice: it removes Glide's folder but keeps other files
        // and the draft.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        long end = System.currentTimeMillis() + 10_000;
        while (!"1.0KB".equals(text(activity, R.id.setting_cache_usage)) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }

        assertEquals("1.0KB", text(activity, R.id.setting_cache_usage));
        assertFalse(image.exists());
        assertTrue(other.exists());
        assertEquals(1, realm.where(PostTemp.class).findAll().size());
    }

    @Test
    public void aThemeChangedInAScreenRecreatesTheHubOnReturn() throws Exception {
        // The controller is kept because a recreated activity replaces the instance it returns.
        ActivityController<SettingActivity> controller =
                Robolectric.buildActivity(SettingActivity.class, new Intent(app, SettingActivity.class)).setup();
        SettingActivity light = controller.get();
        light.findViewById(R.id.setting_screen).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent request = shadowOf(light).getNextStartedActivityForResult().intent;

        // Theme 1 is the dark theme, as the primary colour assertion below expects; it changes
        // while the screen settings screen is open.
        SettingsStore.setColorTheme(1);
        shadowOf(light).receiveResult(request, Activity.RESULT_OK, null);
        // Recreation is posted to the main looper, so the looper must be idled before the new
        // instance is read.
        shadowOf(Looper.getMainLooper()).idle();

        SettingActivity dark = controller.get();
        // A different instance proves the hub was recreated rather than restyled in place.
        assertNotSame(light, dark);
        TypedValue value = new TypedValue();
        // With resolveRefs true, the final colour value lands in data and is compared with the
        // dark theme's primary colour.
        dark.getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
        assertEquals(app.getColor(R.color.theme_dark_primary), value.data);
    }
}
