/*
 * Records itself in onCreate as the process-wide instance, loads the default preferences into
 * SettingsStore and initializes DisplayUtil. Every static and Companion accessor returns that same
 * instance, so each gives null if read before onCreate has run. The Companion also builds one
 * OkHttpClient on first request and keeps it in a static field.
 */
package com.zenderia.app;

import android.content.Context;
import android.preference.PreferenceManager;

import com.zenderia.app.util.DisplayUtil;
import com.zenderia.app.util.SettingsStore;

import okhttp3.OkHttpClient;

/**
 * The app's Application: hands out the application context and the one shared HTTP client.
 */
public class Application extends android.app.Application {

    public static final Companion Companion = new Companion();
    /**
     * A second name for the same object, so callers can use either spelling.
     */
    public static final Companion companion = Companion;

    private static Application instance;
    private static OkHttpClient httpClient;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SettingsStore.preferences = PreferenceManager.getDefaultSharedPreferences(this);
        DisplayUtil.init(this);
    }

    public static Application getInstance() {
        return instance;
    }

    public static Context context() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }

    public static final class Companion {

        private Companion() {
        }

        public Application getInstance() {
            return instance;
        }

        public Context context() {
            return instance;
        }

        public Context getContext() {
            return instance;
        }

        public Context getAppContext() {
            return instance;
        }

        /** Built once: every call of the provider makes a new client with its own pools. */
        public synchronized OkHttpClient getHttpClient() {
            // Because the one Companion instance is the lock, the null check and the build happen
            // as one step, and two threads can't each build a client.
            if (httpClient == null) {
                httpClient = OkHttpClientProvider.INSTANCE.invoke();
            }
            return httpClient;
        }
    }
}
