/*
 * Relays the slider panel's callbacks to the listener stored in a SlidrConfig, skipping each relay
 * when no listener is set. When the panel reports it closed, it finishes the activity without a
 * transition.
 */
package com.zenderia.app.read;

import android.annotation.TargetApi;
import android.app.Activity;

import com.r0adkll.slidr.model.SlidrConfig;

final class SlidrCallbackAdapter implements com.r0adkll.slidr.widget.SliderPanel.OnPanelSlideListener {
    final SlidrConfig delegate;
    final Activity activity;

    SlidrCallbackAdapter(SlidrConfig delegate, Activity activity) {
        this.delegate = delegate;
        this.activity = activity;
    }

    @Override
    public void onStateChanged(int i) {
        if (this.delegate.getListener() != null) {
            this.delegate.getListener().onSlideStateChanged(i);
        }
    }

    @Override
    public void onOpened() {
        if (this.delegate.getListener() != null) {
            this.delegate.getListener().onSlideOpened();
        }
    }

    @Override
    public void onClosed() {
        if (this.delegate.getListener() != null) {
            // The boolean returned by onSlideClosed is ignored, and the activity finishes either
            // way.
            this.delegate.getListener().onSlideClosed();
        }
        this.activity.finish();
        // Zero for both animations removes the exit transition that finish would otherwise play.
        this.activity.overridePendingTransition(0, 0);
    }

    @Override
    @TargetApi(21)
    public void onSlideChange(float f) {
        if (this.delegate.getListener() != null) {
            this.delegate.getListener().onSlideChange(f);
        }
    }
}
