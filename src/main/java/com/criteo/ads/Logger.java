/*
 * Wraps android.util.Log; each call writes only when DEBUG is true.
 */
package com.criteo.ads;

import android.util.Log;

public class Logger {

    /**
     * Because this is false, the info, warn and debug calls all do nothing.
     */
    private static final boolean DEBUG = false;

    public static void info(String TAG, String message) {
        if (DEBUG) Log.i(TAG, message);
    }

    public static void warn(String TAG, String message) {
        if (DEBUG) Log.w(TAG, message);

    }

    public static void debug(String TAG, String message) {
        if (DEBUG) Log.d(TAG, message);
    }

}
