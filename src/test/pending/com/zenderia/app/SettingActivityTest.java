package com.zenderia.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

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
import org.robolectric.shadows.ShadowDialog;

/** The settings hub as the drawer opens it: its values, the versions, each row's screen, and clearing the cache. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private final android.app.Application app = ApplicationProvider.getApplicationContext();
    private CommunityServer server;
    private Realm realm;

    @Before
    public void setUp() throws IOException {
        server = StandIn.start();
        realm = Realm.getDefaultInstance();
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
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class, new Intent(app, SettingActivity.class)).setup().get();
        long end = System.currentTimeMillis() + 10_000;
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
        assertEquals(app.getString(R.string.setting_member_none), text(activity, R.id.setting_member_nick));
        assertEquals("guesty", text(activity, R.id.setting_guest_nick));
        assertEquals("sig", text(activity, R.id.setting_post_reply_desc));
        assertEquals(app.getString(R.string.setting_off), text(activity, R.id.setting_reply_alert_value));
        assertEquals(app.getString(R.string.notification_channel_all), text(activity, R.id.setting_notification_value));
    }

    @Test
    public void withoutTheServerTheLatestVersionIsUnknown() throws Exception {
        StandIn.stop(server);
        server = null;

        SettingActivity activity = start();

        assertEquals(app.getString(R.string.setting_version_unknown), text(activity, R.id.setting_last_version));
    }

    @Test
    public void eachRowOpensItsScreenAndAChangeShowsOnReturn() throws Exception {
        SettingActivity activity = start();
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
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }

        activity.findViewById(R.id.setting_reply_alert).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        SettingsStore.setReplyAlertEnabled(false);
        shadowOf(activity).receiveResult(request, android.app.Activity.RESULT_CANCELED, null);

        assertEquals(app.getString(R.string.setting_off), text(activity, R.id.setting_reply_alert_value));
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void clearingAllEmptiesTheCacheAndTheDrafts() throws Exception {
        File cached = new File(app.getCacheDir(), "images/a.jpg");
        cached.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        realm.executeTransaction(r -> r.copyToRealm(new PostTemp()));
        SettingActivity activity = start();
        assertEquals("4KB", text(activity, R.id.setting_cache_usage));

        activity.findViewById(R.id.setting_clear_cache).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        long end = System.currentTimeMillis() + 10_000;
        while (!"0B".equals(text(activity, R.id.setting_cache_usage)) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }

        assertEquals("0B", text(activity, R.id.setting_cache_usage));
        assertFalse(cached.exists());
        assertTrue(realm.where(PostTemp.class).findAll().isEmpty());
    }
}
