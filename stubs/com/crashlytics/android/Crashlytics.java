// Stand-in for Fabric Crashlytics (com.crashlytics.android), which Maven Central doesn't serve, and whose
// crash reporting service can't be had here: reported exceptions go to the log.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {
    public static void logException(Throwable throwable) {
        Log.e("Crashlytics", "non-fatal exception", throwable);
    }
}
