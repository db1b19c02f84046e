/*
 * Forwards slide state changes from the swipe-to-close panel to a PostReadActivity held through a
 * WeakReference, so this listener alone does not keep the screen in memory; the other slide
 * callbacks do nothing, and onSlideClosed returns false.
 */
package com.zenderia.app.read;

import com.zenderia.app.PostReadActivity;
import com.r0adkll.slidr.model.SlidrListener;

import java.lang.ref.WeakReference;

public final class ReadSwipeListener implements SlidrListener {
    private WeakReference<PostReadActivity> activityRef;

    public ReadSwipeListener(PostReadActivity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public void onSlideStateChanged(int i) {
        try {
            // A collected activity or a reference nulled by clearActivity makes this throw, and
            // the exception is dropped.
            this.activityRef.get().onSlideStateChanged(i);
        } catch (Exception exception) {
        }
    }

    /** The screen is going away (PostReadActivity.onDestroy). */
    public void release() {
        clearActivity();
    }

    public void clearActivity() {
        this.activityRef.clear();
        this.activityRef = null;
    }

    @Override
    public void onSlideOpened() {
    }

    @Override
    public void onSlideChange(float f) {
    }

    @Override
    public boolean onSlideClosed() {
        return false;
    }
}
