package com.zenderia.app.intro;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zenderia.app.browser.InAppBrowser;

/**
 * Opens web pages: in the app's own browser, or in the device's browser.
 */
public final class BrowserLauncher {
    private BrowserLauncher() {
    }

    /** In the in-app browser; nothing for a blank URL or a closing activity. */
    public static void open(Activity activity, String url) {
        InAppBrowser.Builder request = createRequest(activity);
        if (request != null && url != null && !url.isEmpty()) {
            request.open(url);
        }
    }

    public static void openExternal(Activity activity, String url) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    /** A request to the in-app browser, null when the activity is closing. */
    public static InAppBrowser.Builder createRequest(Activity activity) {
        return activity == null || activity.isFinishing() ? null : new InAppBrowser.Builder(activity);
    }
}
