/*
 * Returns the binder of a new SimpleAccountAuthenticator on each bind, so AccountManager reaches
 * that authenticator through this service, which itself keeps no state.
 */
package com.zenderia.app.auth;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The account authenticator of the app's own account type (res/xml/authenticator.xml): the
 * AccountManager binds here to reach SimpleAccountAuthenticator.
 */
public class AuthenticatorService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return new SimpleAccountAuthenticator(this).getIBinder();
    }
}
