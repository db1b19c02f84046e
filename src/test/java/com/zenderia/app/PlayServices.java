/*
 * Robolectric shadows that make the start see Google Play services as present and let the security
 * provider install succeed, with no real service on the device.
 */
package com.zenderia.app;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtilLight;
import com.google.android.gms.security.ProviderInstaller;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * For the start under Robolectric, whose device has no Google Play services: the device's Play services,
 * there and up to date, with a current security provider (@Config(shadows = {PlayServices.Available.class,
 * PlayServices.Provider.class})).
 */
public final class PlayServices {

    private PlayServices() {
    }

    @Implements(GooglePlayServicesUtilLight.class)
    public static class Available {
        @Implementation
        protected static int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
            // Every context and minimum version gets SUCCESS.
            return ConnectionResult.SUCCESS;
        }
    }

    @Implements(ProviderInstaller.class)
    public static class Provider {
        /** Answers on the main thread, as the installer does. */
        @Implementation
        protected static void installIfNeededAsync(Context context, ProviderInstaller.ProviderInstallListener listener) {
            // The listener is posted rather than called, so it runs only when the test drains the
            // main looper.
            new Handler(Looper.getMainLooper()).post(listener::onProviderInstalled);
        }
    }
}
