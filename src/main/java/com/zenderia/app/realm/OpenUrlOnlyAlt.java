package com.zenderia.app.realm;

import com.zenderia.app.intro.BrowserLauncher;

/**
 * Same as OpenUrlOnly: a yes opens the URL, and the activity is never finished here.
 */
final class OpenUrlOnlyAlt<T> implements j.d.b_2<Boolean> {
    final androidx.appcompat.app.n activity;
    final String url;

    OpenUrlOnlyAlt(androidx.appcompat.app.n activity, String url) {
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
