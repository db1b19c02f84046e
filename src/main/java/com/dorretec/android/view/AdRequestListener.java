/*
 * Maps the outcome of an ad request onto the owning container. On a successful network status the
 * response is stored in adResponse before its result code is checked, so even a failing response
 * replaces the previous one. The result code then decides between opening the ad, requesting
 * again, or reporting a negative code through notifyAdFailure.
 */
package com.dorretec.android.view;

import android.content.Context;
import android.os.Message;
import app.ads.AdManager.AdResponse;
import app.net.request.Request2;
import app.net.request.RequestCallback;

class AdRequestListener implements RequestCallback {
    final AdContainerView owner;

    AdRequestListener(AdContainerView owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(Context context, Request2 request, Message message) {
        owner.notifyAdFailure(-100);
    }

    @Override
    public void onResult(Context context, Request2.Status status, Request2 request, Message message) {
        if (status == Request2.Status.NETWORK_SUCCESS) {
            AdResponse response = (AdResponse) request.getResponse();
            owner.adResponse = response;
            // A missing or empty result code is reported as -200, the same code used for any
            // status other than success or timeout.
            if (response.getResultCode() != null && response.getResultCode().length() > 0) {
                String resultCode = response.getResultCode();
                if ("0".equals(resultCode)) {
                    String emptyCode = response.getEmptyCode();
                    String failCode = response.getFailCode();
                    // Result "0" with empty code "1" and fail code "4" starts a new request
                    // instead of opening the response; any other combination opens it as an
                    // embedded ad.
                    if ("1".equals(emptyCode) && "4".equals(failCode)) {
                        owner.startAdRequest();
                    } else {
                        owner.openEmbeddedAd(response);
                    }
                } else if ("1".equals(resultCode)) {
                    // Result codes "1" to "4" map to -300, -400, -500 and -600; a code outside "0"
                    // to "5" matches no branch and nothing is reported.
                    owner.notifyAdFailure(-300);
                } else if ("2".equals(resultCode)) {
                    owner.notifyAdFailure(-400);
                } else if ("3".equals(resultCode)) {
                    owner.notifyAdFailure(-500);
                } else if ("4".equals(resultCode)) {
                    owner.notifyAdFailure(-600);
                } else if ("5".equals(resultCode)) {
                    // Result "5" retries only when the empty code is "1", otherwise it reports
                    // -700.
                    if ("1".equals(response.getEmptyCode())) {
                        owner.startAdRequest();
                    } else {
                        owner.notifyAdFailure(-700);
                    }
                }
            } else {
                owner.notifyAdFailure(-200);
            }
        } else if (status == Request2.Status.TIMEOUT) {
            owner.notifyAdFailure(-2000);
        } else {
            owner.notifyAdFailure(-200);
        }
    }
}
