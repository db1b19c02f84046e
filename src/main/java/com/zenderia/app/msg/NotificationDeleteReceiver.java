package com.zenderia.app.msg;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zenderia.app.realm.ReadRecord;

import io.realm.U;

/**
 * Only the POST_REPLIED action is handled; a null intent, null action or other action does
 * nothing.
 */
public class NotificationDeleteReceiver extends BroadcastReceiver {
    private void deleteRecord(Intent intent) {
        String galleryId = intent.getStringExtra("com.zenderia.app.extra.ID");
        // A missing number extra falls back to 0, and galleryId may be null.
        int postNo = intent.getIntExtra("com.zenderia.app.extra.NO", 0);

        U realm = null;

        try {
            realm = U.P();

            ReadRecord record = realm.d(ReadRecord.class)
                    .d("galleryId", galleryId)
                    .a("postNumber", Integer.valueOf(postNo))
                    .i();

            // With no matching record nothing is written.
            if (record != null) {
                try {
                    realm.b();
                    record.pa();
                    realm.i();
                } catch (Exception ex) {
                    // The rollback call runs only when realm.J() is true; the failure is otherwise
                    // swallowed.
                    if (realm.J()) {
                        realm.c();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Runs even after a failure above; realm stays null if U.P() threw.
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
