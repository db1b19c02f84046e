/*
 * If the Boolean is true, the url goes to BrowserLauncher.open with the activity. The activity
 * then finishes on either value, so false simply closes the screen.
 */
package com.zenderia.app.realm;

import com.zenderia.app.intro.BrowserLauncher;

final class OpenUrlAndFinishAlt<T> implements rx.functions.Action1<Boolean> {
    final androidx.appcompat.app.AppCompatActivity activity;
    final String url;

    OpenUrlAndFinishAlt(androidx.appcompat.app.AppCompatActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override // rx.functions.Action1
    public final void call(Boolean it) {
        // A null Boolean throws before unboxing, so nothing opens or finishes.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(it, "it");
        if (it.booleanValue()) {
            BrowserLauncher.open(this.activity, this.url);
        }
        this.activity.finish();
    }
}
