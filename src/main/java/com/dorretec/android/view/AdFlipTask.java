/*
 * Flips a banner between its two image views. The image named by useImage1 is hidden, and the
 * other is shown with its layout's background and brought to front. A half-second decelerating
 * rotation from -90 to 0 degrees is then run on the newly shown image, reporting to the owner's
 * animation listener. In fast mode the animation is skipped: the owner's useImage1 flag is toggled
 * and a refresh is scheduled directly.
 */
package com.dorretec.android.view;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import app.sdk.ads.RotationAnimation;

/**
 * 배너광고 flip 을 시도하는 Task
 *
 */
class AdFlipTask implements Runnable {
    final AdView owner;

    AdFlipTask(AdView owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        Animation animation;
        // Both branches pivot on image1's centre, so a 320x50 image rotates around (160, 25)
        // whichever image is shown.
        float centerX = owner.image1.getWidth() / 2.0f;
        float centerY = owner.image1.getHeight() / 2.0f;
        if (owner.useImage1) {
            if (owner.secondaryAdLayout != null) {
                owner.secondaryAdLayout.applyBackground(owner.backgroundDrawable);
                owner.secondaryAdLayout.bringToFront();
            }
            owner.image1.setVisibility(View.GONE);
            owner.image2.setVisibility(View.VISIBLE);
            owner.image2.bringToFront();
            animation = new RotationAnimation(-90, 0, centerX, centerY);
        } else {
            if (owner.primaryAdLayout != null) {
                owner.primaryAdLayout.applyBackground(owner.backgroundDrawable);
                owner.primaryAdLayout.bringToFront();
            }
            owner.image2.setVisibility(View.GONE);
            owner.image1.setVisibility(View.VISIBLE);
            owner.image1.bringToFront();
            animation = new RotationAnimation(-90, 0, centerX, centerY);
        }

        animation.setDuration(500);
        animation.setFillAfter(true);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setAnimationListener(owner.animationListener);

        owner.animating = false;
        // Only the useImage1 branch honours fastAnimation; the other branch always animates
        // image1.
        if (owner.useImage1) {
            if (!owner.fastAnimation) {
                owner.image2.startAnimation(animation);
            } else {
                owner.fastAnimation = false;
                if (owner.useImage1) {
                    owner.useImage1 = false;
                } else {
                    owner.useImage1 = true;
                }
                owner.scheduleRefresh();
            }
        } else {
            owner.image1.startAnimation(animation);
        }
    }
}
