/*
 * Turns reply push messages into per-post notifications backed by a Realm store. onNewToken saves
 * Firebase's token in AppPreferences. onMessageReceived parses the post, finds or creates its
 * ReadRecord, bumps its count, trims the store to MAX_RECORDS and then posts the notification from
 * that record. The notification id and both PendingIntent request codes come from the record id,
 * so a further reply to the same post replaces its notification instead of adding one.
 */
package com.zenderia.app.msg;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import androidx.core.app.NotificationCompat;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.zenderia.app.R;
import com.zenderia.app.realm.ReadRecord;
import com.zenderia.app.util.AppPreferences;
import com.zenderia.app.util.Notifications;
import com.zenderia.app.util.SettingsStore;

import java.util.Map;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

/**
 * Push messages. The token is kept when Firebase issues it; a message about a reply to one of my
 * posts (data "gall_id", "no", "subject") becomes that post's notification. Each post has one
 * ReadRecord: its notification id, subject and the number of replies since it was last seen.
 * Opening the notification reads the post (POST_REPLIED), removing it deletes the record
 * (NotificationDeleteReceiver).
 */
public class MessagingService extends FirebaseMessagingService {
    public static final Companion COMPANION = new Companion();

    static final String ACTION_POST_REPLIED = "com.zenderia.app.action.POST_REPLIED";

    /** Records kept; the oldest beyond these are deleted. */
    static final int MAX_RECORDS = 50;

    @Override
    public void onNewToken(String token) {
        Companion.register(COMPANION, token);
    }

    /** Ignored while reply alerts are off, and for a message that names no post. */
    @Override
    public void onMessageReceived(RemoteMessage message) {
        Map<String, String> data = message.getData();
        String galleryId = data.get("gall_id");
        int postNo;
        try {
            // A missing or non-numeric "no" makes parseInt throw NumberFormatException, so such
            // messages are dropped before the settings are even read.
            postNo = Integer.parseInt(data.get("no"));
        } catch (NumberFormatException e) {
            return;
        }
        if (!SettingsStore.isReplyAlertEnabled() || galleryId == null || galleryId.isEmpty()) {
            return;
        }
        // The realm is closed when the block ends, after the notification is built, so the record
        // is only read while the realm is open.
        try (Realm realm = Realm.getDefaultInstance()) {
            ReadRecord record = find(realm, galleryId, postNo);
            if (record == null) {
                ReadRecord created = new ReadRecord();
                // The id is the hash of the gallery id, "_" and the post number, for example
                // "abc_12".hashCode(), so the same post always gets the same id.
                created.setId((galleryId + "_" + postNo).hashCode());
                created.setGalleryId(galleryId);
                created.setPostNumber(postNo);
                created.setLabel(data.get("subject"));
                realm.executeTransaction(new CopyToRealmTransaction(realm, created));
                // The record is read back from the realm so the increment and the notification
                // work on the stored record rather than the unsaved object.
                record = find(realm, galleryId, postNo);
            }
            realm.executeTransaction(new IncrementCountTransaction(record));
            // The records are sorted newest first by timestamp, so index MAX_RECORDS is the first
            // record past the limit; with 53 records, index 50 is the 51st newest and is handed to
            // the delete transaction.
            RealmResults<ReadRecord> records = realm.where(ReadRecord.class).sort("timestamp", Sort.DESCENDING).findAll();
            if (records.size() > MAX_RECORDS) {
                realm.executeTransaction(new DeleteByTimeTransaction(records.get(MAX_RECORDS), realm));
            }
            notifyReplies(record);
        }
    }

    private static ReadRecord find(Realm realm, String galleryId, int postNo) {
        return realm.where(ReadRecord.class).equalTo("galleryId", galleryId).equalTo("postNumber", Integer.valueOf(postNo)).findFirst();
    }

    private void notifyReplies(ReadRecord record) {
        int id = (int) record.getId();
        // FLAG_UPDATE_CURRENT puts the latest extras into an existing PendingIntent with the same
        // request code, and FLAG_IMMUTABLE stops other apps from altering them.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        // The read intent targets PostReadActivity by class name, with the gallery id in "gi" and
        // the post number in "p"; the delete intent carries the same pair under the extra ID and
        // NO keys.
        Intent read = new Intent(ACTION_POST_REPLIED).setClassName(this, "com.zenderia.app.PostReadActivity")
                .putExtra("gi", record.getGalleryId()).putExtra("p", record.getPostNumber());
        Intent delete = new Intent(this, NotificationDeleteReceiver.class).setAction(ACTION_POST_REPLIED)
                .putExtra("com.zenderia.app.extra.ID", record.getGalleryId()).putExtra("com.zenderia.app.extra.NO", record.getPostNumber());
        String label = record.getLabel();
        Notifications.createNotificationChannels(this);
        NotificationCompat.Builder builder = Notifications.createNotificationBuilder(this, SettingsStore.getNotificationChannel())
                .setContentTitle(label == null || label.isEmpty() ? getString(R.string.app_name) : label)
                .setContentText(getString(R.string.reply_notification_text, record.getLevel()))
                .setSmallIcon(R.drawable.ic_symbol)
                .setAutoCancel(true)
                .setContentIntent(PendingIntent.getActivity(this, id, read, flags))
                .setDeleteIntent(PendingIntent.getBroadcast(this, id, delete, flags));
        Notifications.notify(this, id, builder.build());
    }

    public static final class Companion {
        private Companion() {
        }

        /** Asks Firebase for this instance's token, which TokenSuccessListener hands on. */
        public static void register(Context context) {
            FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(TokenSuccessListener.INSTANCE);
        }

        /** Keeps the token the messages are sent to. */
        static void register(Companion companion, String token) {
            AppPreferences.INSTANCE.setFirebaseInstanceToken(token);
        }
    }
}
