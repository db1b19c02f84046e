/*
 * Handles the ending-ad API reply: a successful network result whose AdData has result code "0"
 * opens that ad. Any other outcome falls back on the view's stored adResponse. It reports -700
 * when that response's code is "5" and otherwise calls handleAdResponse.
 */
package com.dorretec.android.view;

import android.content.Context;
import android.os.Message;
import app.constants.AdData;
import app.net.request.Request2;
import app.net.request.RequestCallback;

/**
 * 엔딩광고 API 수신 후, 결과를 처리하는 리스너
 *
 */
class EndingAdResultListener implements RequestCallback {

    final EndingAdVideoHandler owner;

    EndingAdResultListener(EndingAdVideoHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(Context context, Request2.Status status, Request2 request, Message message) {
        if (status == Request2.Status.NETWORK_SUCCESS) {
            // The AdData is read from the request tag rather than from getResponse.
            AdData response = (AdData) request.getTag();
            if (response.getResultCode().equalsIgnoreCase("0")) {
                owner.owner.openAd(response);
            } else {
                if (owner.owner.adResponse.getResultCode().equalsIgnoreCase("5")) {
                    owner.owner.loadError(-700);
                } else {
                    owner.owner.handleAdResponse();
                }
            }
        } else {
            if (owner.owner.adResponse.getResultCode().equalsIgnoreCase("5")) {
                owner.owner.loadError(-700);
            } else {
                owner.owner.handleAdResponse();
            }
        }
    }

    /**
     * Failures produce no action here; only onResult drives the fallback.
     */
    @Override
    public void onFailure(Context context, Request2 request, Message message) {
    }
}
