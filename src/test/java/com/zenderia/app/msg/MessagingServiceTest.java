/*
 * Exercises push handling in MessagingService. push builds a message Intent with the gall_id, no
 * and subject extras and runs one service command for it. A post that gets replies is counted in a
 * ReadRecord whose id is also the notification id. The notification's content intent opens
 * PostReadActivity, and its delete intent, handed to NotificationDeleteReceiver, drops the record.
 * Settings in SettingsStore decide the channel and whether alerts are handled at all. The tests
 * change those settings and then set them back.
 */
package com.zenderia.app.msg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.google.firebase.iid.FirebaseInstanceId;
import com.zenderia.app.NotificationSettingActivity;
import com.zenderia.app.R;
import com.zenderia.app.realm.ReadRecord;
import com.zenderia.app.util.AppPreferences;
import com.zenderia.app.util.Notifications;
import com.zenderia.app.util.SettingsStore;

import io.realm.Realm;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Push: the token, a reply notification counted in ReadRecord, opening it and removing it. */
@RunWith(RobolectricTestRunner.class)
public class MessagingServiceTest {
    /**
     * The application context is used both to register the token and to look up the
     * NotificationManager that the service posts to.
     */
    private final Context context = ApplicationProvider.getApplicationContext();
    private Realm realm;

    @Before
    public void setUp() {
        realm = Realm.getDefaultInstance();
        realm.executeTransaction(Realm::deleteAll);
    }

    @After
    public void tearDown() {
        realm.close();
    }

    /**
     * The message is built as Intent extras and passed to buildService. create and startCommand
     * then run the service's handling for exactly one message. The looper is drained so that Realm
     * writes and notifications posted to the main thread are done when this returns.
     */
    private void push(String galleryId, String no) {
        Intent message = new Intent().putExtra("gall_id", galleryId).putExtra("no", no).putExtra("subject", "My post");
        Robolectric.buildService(MessagingService.class, message).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private ReadRecord record() {
        // postNumber is matched as an Integer, so the string "12" sent in the message must have
        // been stored as a number for this to find it.
        return realm.where(ReadRecord.class).equalTo("galleryId", "cat").equalTo("postNumber", Integer.valueOf(12)).findFirst();
    }

    @Test
    public void theTokenIsRegistered() {
        MessagingService.Companion.register(context);
        shadowOf(Looper.getMainLooper()).idle();

        // Registration stores the current FirebaseInstanceId id in AppPreferences as the token.
        assertEquals(FirebaseInstanceId.getInstance().getId(), AppPreferences.INSTANCE.getFirebaseInstanceToken());
    }

    @Test
    public void repliesAreCountedAndShownAndRemovingTheNotificationDropsTheRecord() {
        // Two pushes for the same post update one record instead of adding a second. Its level
        // counts the replies, so it reads 2.
        push("cat", "12");
        push("cat", "12");

        assertEquals(2, record().getLevel());
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up under the record's long id cast to int, so both must stay
        // in step.
        Notification notification = shadowOf(manager).getNotification((int) record().getId());
        assertEquals("My post", shadowOf(notification).getContentTitle().toString());
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(MessagingService.ACTION_POST_REPLIED, open.getAction());
        // The open intent carries the gallery as "gi" and the post number as the int "p", parsed
        // from the message's "no" string.
        assertEquals("com.zenderia.app.PostReadActivity", open.getComponent().getClassName());
        assertEquals("cat", open.getStringExtra("gi"));
        assertEquals(12, open.getIntExtra("p", 0));

        // The delete intent is delivered by hand, as the system would deliver it when the user
        // dismisses the notification.
        new NotificationDeleteReceiver().onReceive(context, shadowOf(notification.deleteIntent).getSavedIntent());

        assertNull(record());
    }

    @Test
    public void theNotificationGoesToTheEffectPickedInTheSettings() {
        NotificationSettingActivity settings = Robolectric.buildActivity(NotificationSettingActivity.class,
                new Intent(context, NotificationSettingActivity.class)).setup().get();
        settings.findViewById(R.id.notification_setting_effect).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListView effects = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Picks the third entry, at position 2, of the effect list. The assert below expects that
        // choice to map to CHANNEL_VIBRATE.
        effects.performItemClick(effects.getAdapter().getView(2, null, effects), 2, 2);
        push("cat", "12");

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(Notifications.CHANNEL_VIBRATE, shadowOf(manager).getNotification((int) record().getId()).getChannelId());
        // Put back to CHANNEL_ALL so the tests that follow don't post to the vibrate channel.
        SettingsStore.setNotificationChannel(Notifications.CHANNEL_ALL);
    }

    @Test
    public void aMessageWithoutAPostOrWithAlertsOffIsIgnored() {
        // The post number "x" is not a number, so no record is made. A push while reply alerts are
        // off is dropped as well, and alerts are turned back on so other tests still see pushes
        // handled.
        push("cat", "x");
        SettingsStore.setReplyAlertEnabled(false);
        push("cat", "12");
        SettingsStore.setReplyAlertEnabled(true);

        assertEquals(0, realm.where(ReadRecord.class).findAll().size());
    }

    @Test
    public void onlyTheNewestRecordsAreKept() {
        // Pushes MAX_RECORDS + 1 different posts. The looper clock moves 10 ms between pushes so
        // that each record is made at a later time than the one before.
        for (int no = 1; no <= MessagingService.MAX_RECORDS + 1; no++) {
            push("dog", String.valueOf(no));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }

        assertEquals(MessagingService.MAX_RECORDS, realm.where(ReadRecord.class).findAll().size());
        // With one record too many, post 1, the oldest, is the one removed.
        assertNull(realm.where(ReadRecord.class).equalTo("galleryId", "dog").equalTo("postNumber", Integer.valueOf(1)).findFirst());
    }
}
