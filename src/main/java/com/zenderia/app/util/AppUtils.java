package com.zenderia.app.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zenderia.app.Application;

public final class AppUtils {
    private AppUtils() {
    }

    /**
     * Leaves the app for its store page, to update it; the caller finishes its activity.
     */
    public static void finishApp() {
        Context context = Application.context();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()));
        // Starting from the application context, which is not an activity, requires the new-task
        // flag.
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
