/*
 * Logs the outcome of a sendApi request for the given zone. It logs success for a successful
 * network status, fail for any other status, and onInternetNotSupport when the request fails
 * outright. Nothing else is done with the result.
 */
package com.dorretec.android.view;

import android.content.Context;
import android.os.Message;
import app.location.AdLog;
import app.net.request.Request2;
import app.net.request.RequestCallback;

class SendApiLogListener implements RequestCallback {
    final EndingAdView owner;
    private final String zone;

    SendApiLogListener(EndingAdView owner, String zone) {
        this.owner = owner;
        this.zone = zone;
    }

    @Override
    public void onFailure(Context context, Request2 request, Message message) {
        AdLog.log("sendapi --> " + zone + " : onInternetNotSupport");
    }

    @Override
    public void onResult(Context context, Request2.Status status, Request2 request, Message message) {
        if (status == Request2.Status.NETWORK_SUCCESS) {
            AdLog.log("sendapi --> " + zone + " : success");
        } else {
            AdLog.log("sendapi --> " + zone + " : fail");
        }
    }

}
