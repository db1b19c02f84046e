/*
 * Walks a context's chain of base contexts to find the Activity behind it.
 */
package com.zenderia.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public final class ContextUtils {
    private ContextUtils() {
    }

    /**
     * The Activity a context wraps (through ContextWrappers such as a themed context), or the
     * context itself when it wraps none; null for null.
     */
    public static Context unwrap(Context context) {
        Context current = context;
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) {
                return current;
            }
            Context base = ((ContextWrapper) current).getBaseContext();
            // Stops at a null base or at a wrapper that is its own base, either of which would
            // otherwise loop forever.
            if (base == null || base == current) {
                break;
            }
            current = base;
        }
        // When no Activity is found, the original argument comes back, not the innermost base
        // reached.
        return context;
    }
}
