/*
 * Takes the loaded Bitmap from msg.obj and adds it to the container as a drawable through the
 * view's loadingImage. It then makes that image clickable with EndingClickListener before normal
 * dispatch.
 */
package com.dorretec.android.view;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

/**
 * Interstitial 이미지 로딩 후, 호출되는 Handler
 *
 */
@SuppressLint("HandlerLeak")
class InterstitialBannerHandler extends Handler {
    private final ViewGroup container;
    final InterstitialView owner;

    InterstitialBannerHandler(InterstitialView owner, ViewGroup container) {
        this.owner = owner;
        this.container = container;
    }

    @Override
    public void dispatchMessage(Message msg) {
        // 로딩된 이미지에 클릭 리스너 추가
        Bitmap bitmap = (Bitmap) msg.obj;
        // A message whose obj is not a Bitmap fails the cast before reaching this call.
        owner.addLoadedImageToGroup(container, owner.loadingImage, new BitmapDrawable(bitmap));
        owner.loadingImage.setOnClickListener(new EndingClickListener(this));
        super.dispatchMessage(msg);
    }
}
