/*
 * Builds the SSP video request URL on the thread that runs it. The result is the SSP base URL from
 * ServerUrls plus a query from buildVideoUrl, using the AdVideoPlayer's user, landing, vcode,
 * publisher, media and section fields and the literal "java". On success the URL goes to the task
 * handler as a Message obj. Any exception sends an empty message with what 0 to the error handler,
 * without printing it.
 */
package com.dorretec.android.view;

import android.os.Handler;
import android.os.Message;

import ad.request.AdRequestBuilder;
import ad.request.ServerUrls;
import app.location.AdLog;

class VideoSspTask implements Runnable {
    final AdVideoPlayer adVideoPlayer;
    private final Handler val$taskHandler;
    private final Handler val$taskHandlererror;

    VideoSspTask(final AdVideoPlayer adVideoPlayer, final Handler val$taskHandler, final Handler val$taskHandlererror) {
        this.adVideoPlayer = adVideoPlayer;
        this.val$taskHandler = val$taskHandler;
        this.val$taskHandlererror = val$taskHandlererror;
    }

    @Override
    public void run() {
        try {
            AdLog.log("\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605\u2605ssp movie");
            final Message obtain = new Message();
            // Player fields are read at run time, so values set before the task starts are
            // included.
            obtain.obj = String.valueOf(ServerUrls.getInstance().getSspUrl(this.adVideoPlayer.context)) + new AdRequestBuilder(this.adVideoPlayer.context).buildVideoUrl(this.adVideoPlayer.userAge, this.adVideoPlayer.mail, this.adVideoPlayer.account, this.adVideoPlayer.userGender, this.adVideoPlayer.landingUrl, this.adVideoPlayer.landingTitle, this.adVideoPlayer.vcode, this.adVideoPlayer.publisher, this.adVideoPlayer.media, this.adVideoPlayer.section, "java");
            this.val$taskHandler.sendMessage(obtain);
        }
        catch (Exception ex) {
            this.val$taskHandlererror.sendEmptyMessage(0);
        }
    }
}
