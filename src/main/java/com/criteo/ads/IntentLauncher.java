/*
 * Opens a URL in whatever app handles ACTION_VIEW, and does nothing for a null context or an empty
 * URL.
 */
package com.criteo.ads;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/** Opens an ad's link in the browser, from any context. */
public class IntentLauncher {

    public static void launch(Context context, String url) {
        if (context == null || TextUtils.isEmpty(url)) {
            return;
        }
        try {
            // FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity start the browser.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException e) {
            // When no app can handle the link, the failure is only logged, so the caller's click
            // flow carries on.
            Logger.warn("criteo.Stories.IntentLauncher", "no browser for " + url);
        }
    }
}
