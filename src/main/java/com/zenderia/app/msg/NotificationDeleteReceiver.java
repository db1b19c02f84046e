/*
 * Broadcast receiver that handles the post-replied action by deleting, from the default Realm, the
 * ReadRecord that matches the gallery ID and post number carried as intent extras. Every failure
 * is caught and printed, so a bad intent or database error never propagates out of onReceive.
 */
package com.zenderia.app.msg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenderia.app.realm.ReadRecord;

import io.realm.Realm;

public class NotificationDeleteReceiver extends BroadcastReceiver {
    private void deleteRecord(Intent intent) {
        String galleryId = intent.getStringExtra("com.zenderia.app.extra.ID");
        // A missing number extra defaults to 0 and a missing ID to null, and those become the
        // query values.
        int postNo = intent.getIntExtra("com.zenderia.app.extra.NO", 0);

        Realm realm = null;

        try {
            realm = Realm.getDefaultInstance();

            // findFirst returns null when nothing matches, and in that case no transaction is
            // opened.
            ReadRecord record = realm.where(ReadRecord.class)
                    .equalTo("galleryId", galleryId)
                    .equalTo("postNumber", Integer.valueOf(postNo))
                    .findFirst();

            if (record != null) {
                try {
                    // The delete must sit between begin and commit because Realm only allows
                    // writes inside a transaction.
                    realm.beginTransaction();
                    record.deleteFromRealm();
                    realm.commitTransaction();
                } catch (Exception ex) {
                    // The rollback call runs only when realm.isInTransaction() is true; the failure is otherwise
                    // swallowed.
                    if (realm.isInTransaction()) {
                        realm.cancelTransaction();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Runs even after a failure above; realm stays null if Realm.getDefaultInstance() threw.
        try {
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }

        String action = intent.getAction();
        if (action == null) {
            return;
        }

        try {
            // Any other action is ignored; only the reply action triggers a deletion.
            switch (action) {
                case "com.zenderia.app.action.POST_REPLIED":
                    deleteRecord(intent);
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
