package com.zenderia.app.read;

import android.annotation.TargetApi;
import android.app.Activity;

import com.r0adkll.slidr.a.b_2;

/**
 * Relays slide events to the delegate's listener. The listener is read again on each call, and
 * each call is skipped while it is null.
 */
final class SlidrCallbackAdapter implements com.r0adkll.slidr.c.l.a_2 {
    final b_2 delegate;
    final Activity activity;

    SlidrCallbackAdapter(b_2 delegate, Activity activity) {
        this.delegate = delegate;
        this.activity = activity;
    }

    @Override
    public void a(int i) {
        if (this.delegate.b() != null) {
            this.delegate.b().a(i);
        }
    }

    @Override
    public void b() {
        if (this.delegate.b() != null) {
            this.delegate.b().a();
        }
    }

    /**
     * The activity is always finished, even when no listener is set. Passing 0, 0 suppresses the
     * exit animation.
     */
    @Override
    public void a() {
        if (this.delegate.b() != null) {
            this.delegate.b().b();
        }
        this.activity.finish();
        this.activity.overridePendingTransition(0, 0);
    }

    @Override
    @TargetApi(21)
    public void a(float f) {
        if (this.delegate.b() != null) {
            this.delegate.b().a(f);
        }
    }
}
