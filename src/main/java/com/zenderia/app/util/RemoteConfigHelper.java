/*
 * getRemoteConfig gives the instance or null, and fetch asks it for fresh values, honouring a
 * one-time force flag kept in AppPreferences.
 */
package com.zenderia.app.util;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

/** The intro's Remote Config fetch. */
public final class RemoteConfigHelper {

    private RemoteConfigHelper() {
    }

    /** Null where Remote Config can't be had. */
    public static FirebaseRemoteConfig getRemoteConfig() {
        try {
            return FirebaseRemoteConfig.getInstance();
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Fetches the values, at most every 12 hours unless a fetch is forced; the task goes to
     * onComplete on the activity's thread.
     */
    public static void fetch(Activity activity, FirebaseRemoteConfig config, Function1<? super Task<Void>, ?> onComplete) {
        // 0 seconds bypasses the cache; otherwise the cache lasts 43,200 seconds.
        long cacheSeconds = AppPreferences.INSTANCE.getForceRemoteConfig() ? 0L : TimeUnit.HOURS.toSeconds(12L);
        // The flag is cleared before fetching, so only this one fetch ignores the cache, even if
        // it fails.
        AppPreferences.INSTANCE.setForceRemoteConfig(false);
        // onComplete::invoke adapts the Kotlin function to the task's listener, which is bound to
        // the activity.
        config.fetch(cacheSeconds).addOnCompleteListener(activity, onComplete::invoke);
    }
}
