package com.zenderia.app.realm;

import com.zenderia.app.intro.BrowserLauncher;

/**
 * Opens the URL only on a yes answer and, unlike the finishing variants, leaves the activity open.
 */
final class OpenUrlOnly<T> implements j.d.b_2<Boolean> {
    final androidx.appcompat.app.n activity;
    final String url;

    OpenUrlOnly(androidx.appcompat.app.n activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override // j.d.b_2
    public final void a(Boolean it) {
        f.l.b.I.a(it, "it");
        if (it.booleanValue()) {
            BrowserLauncher.open(this.activity, this.url);
        }
    }
}
