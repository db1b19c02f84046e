/*
 * Any message dispatched here makes the owning video player show error -200 before normal handling
 * continues.
 */
package com.dorretec.android.view;

import android.os.Handler;
import android.os.Message;

/**
 * 영상 광고 오류(-200)를 알리는 핸들러
 *
 */
class AdVideoPlayerMessageHandler extends Handler {
    final AdVideoPlayer owner;

    AdVideoPlayerMessageHandler(AdVideoPlayer owner) {
        this.owner = owner;
    }

    @Override
    public void dispatchMessage(Message msg) {
        owner.showErrorMessage(-200);
        super.dispatchMessage(msg);
    }
}
