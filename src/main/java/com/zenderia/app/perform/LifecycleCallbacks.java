/*
 * Start, stop, destroy and low-memory callbacks, each given a host context that may be null.
 */
package com.zenderia.app.perform;

import android.content.Context;

import org.jetbrains.annotations.Nullable;

public interface LifecycleCallbacks {
    void onStop(@Nullable Context context);

    void onStart(@Nullable Context context);

    void onDestroy(@Nullable Context context);

    void onLowMemory(@Nullable Context context);
}
