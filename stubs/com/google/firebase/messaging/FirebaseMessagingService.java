// Stand-in for Firebase Cloud Messaging's service (com.google.firebase.messaging): the served one needs the
// maker's Firebase project settings and Google's servers, which can't be had here. A push message is an
// Intent sent to the service with the message's entries as extras; it reaches onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && intent.getExtras() != null) {
            onMessageReceived(new RemoteMessage(intent.getExtras()));
        }
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    /**
     * Never called here; the real service calls it when the token changes.
     */
    public void onNewToken(String token) {
    }
}
