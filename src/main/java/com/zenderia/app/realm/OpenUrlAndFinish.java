package com.zenderia.app.realm;

import com.zenderia.app.intro.BrowserLauncher;

/**
 * Opens the stored text in a browser on a yes answer, then always closes the activity.
 */
final class OpenUrlAndFinish<T> implements j.d.b_2<Boolean> {
    final androidx.appcompat.app.n activity;
    final String message;

    OpenUrlAndFinish(androidx.appcompat.app.n activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override // j.d.b_2
    public final void a(Boolean it) {
        f.l.b.I.a(it, "it");
        if (it.booleanValue()) {
            BrowserLauncher.open(this.activity, this.message);
        }
        // Reached on both branches; a no answer just closes the screen.
        this.activity.finish();
    }
}
