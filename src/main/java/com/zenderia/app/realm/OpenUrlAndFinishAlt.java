package com.zenderia.app.realm;

import com.zenderia.app.intro.BrowserLauncher;

/**
 * Opens the URL on a yes answer, then finishes the activity whatever the answer was.
 */
final class OpenUrlAndFinishAlt<T> implements j.d.b_2<Boolean> {
    final androidx.appcompat.app.n activity;
    final String url;

    OpenUrlAndFinishAlt(androidx.appcompat.app.n activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override // j.d.b_2
    public final void a(Boolean it) {
        f.l.b.I.a(it, "it");
        if (it.booleanValue()) {
            BrowserLauncher.open(this.activity, this.url);
        }
        this.activity.finish();
    }
}
