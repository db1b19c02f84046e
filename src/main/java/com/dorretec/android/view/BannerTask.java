/*
 * Builds the banner request URL on the thread that runs it. The captured base url is joined with a
 * query from AdRequestBuilder.buildSplashUrl, built from the AdView's user, publisher, media and
 * section fields, the captured duration and the view's current size. On success the full URL goes
 * to the task handler as a Message obj. Any exception instead sends an empty message with what 0
 * to the error handler, so exactly one of the two handlers hears back.
 */
package com.dorretec.android.view;

import android.os.Handler;
import android.os.Message;

import ad.request.AdRequestBuilder;
import app.location.AdLog;

class BannerTask implements Runnable {
    final AdView adView;
    private final String val$duration;
    private final Handler val$taskHandler;
    private final Handler val$taskHandlererror;
    private final String val$url;

    BannerTask(final AdView adView, final String val$url, final String val$duration, final Handler val$taskHandler, final Handler val$taskHandlererror) {
        this.adView = adView;
        this.val$url = val$url;
        this.val$duration = val$duration;
        this.val$taskHandler = val$taskHandler;
        this.val$taskHandlererror = val$taskHandlererror;
    }

    @Override
    public void run() {
        try {
            AdLog.log("\u2605\u2605\u2605\u2605\u2605\u2605\u2605Banner");
            final Message obtain = new Message();
            // All view fields are read at run time. Width and height come from getWidth and
            // getHeight, which are 0 for a view that has not been laid out yet. A null url becomes
            // the prefix "null".
            obtain.obj = String.valueOf(this.val$url) + new AdRequestBuilder(this.adView.context).buildSplashUrl(this.adView.userAge, this.adView.email, this.adView.account, this.adView.userGender, this.adView.publisherCode, this.adView.mediaCode, this.adView.sectionCode, String.valueOf(this.adView.mediaType), this.val$duration, String.valueOf(this.adView.getWidth()), String.valueOf(this.adView.getHeight()));
            this.val$taskHandler.sendMessage(obtain);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            // The error message carries no detail; the exception is only printed.
            this.val$taskHandlererror.sendEmptyMessage(0);
        }
    }
}
