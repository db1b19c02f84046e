/*
 * Builds the ending ad request URL on the thread that runs it. The result is the flex base URL
 * from ServerUrls plus a query from buildInterstitialUrl, using the EndingAdView's user,
 * publisher, media and section fields, its adType, and the ad width and height as text. On success
 * the URL goes to the task handler as a Message obj. Any exception sends an empty message with
 * what 0 to the error handler.
 */
package com.dorretec.android.view;

import android.os.Handler;
import android.os.Message;

import ad.request.AdRequestBuilder;
import ad.request.ServerUrls;
import app.location.AdLog;

class EndingLoadTask implements Runnable {
    final EndingAdView endingAdView;
    private final Handler val$taskHandler;
    private final Handler val$taskHandlererror;

    EndingLoadTask(final EndingAdView endingAdView, final Handler val$taskHandler, final Handler val$taskHandlererror) {
        this.endingAdView = endingAdView;
        this.val$taskHandler = val$taskHandler;
        this.val$taskHandlererror = val$taskHandlererror;
    }

    @Override
    public void run() {
        try {
            AdLog.log("\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605Ending");
            final String s = String.valueOf(this.endingAdView.adWidth);
            final String s2 = String.valueOf(this.endingAdView.adHeight);
            // loadedResponse is cleared before the URL is built, so the previous response is gone
            // even when building fails.
            this.endingAdView.loadedResponse = null;
            final Message obtain = new Message();
            // Fields are read at run time, so changes made before the task runs are included.
            obtain.obj = String.valueOf(ServerUrls.getInstance().getFlexUrl(this.endingAdView.context)) + new AdRequestBuilder(this.endingAdView.context).buildInterstitialUrl(this.endingAdView.userAge, this.endingAdView.mail, this.endingAdView.account, this.endingAdView.userGender, this.endingAdView.publisherCode, this.endingAdView.mediaCode, this.endingAdView.sectionCode, String.valueOf(this.endingAdView.mediaType), this.endingAdView.adType, s, s2);
            this.val$taskHandler.sendMessage(obtain);
        }
        catch (Exception ex) {
            ex.printStackTrace();
            this.val$taskHandlererror.sendEmptyMessage(0);
        }
    }
}
