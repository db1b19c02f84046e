/*
 * One-shot global-layout listener: on the first layout pass it unregisters itself. It then
 * positions the view's loadingImage inside the container according to logoPosition and makes it
 * visible.
 */
package com.dorretec.android.view;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

/**
 * 인터스티셜 layout 을 설정하기 위한 리스너
 *
 */
class InterstitialLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final ViewGroup container;
    private final ImageView imageView;
    final InterstitialView owner;

    InterstitialLayoutListener(InterstitialView owner, ImageView imageView, ViewGroup container) {
        this.owner = owner;
        this.imageView = imageView;
        this.container = container;
    }

    @Override
    public void onGlobalLayout() {
        // removeOnGlobalLayoutListener exists from JELLY_BEAN on; older releases only offer
        // removeGlobalOnLayoutListener.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
            // Removing the listener first keeps later layout passes from repositioning the image
            // again.
            imageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        } else {
            imageView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }

        owner.loadingImage.setLayoutParams(owner.getLayoutParams(container, owner.logoPosition));
        owner.loadingImage.setVisibility(View.VISIBLE);
    }

}
