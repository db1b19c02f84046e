/*
 * On true, opens url through BrowserLauncher.open with the activity. On false it does nothing, and
 * unlike the finishing variants it never closes the activity.
 */
package com.zenderia.app.realm;

import com.zenderia.app.intro.BrowserLauncher;

final class OpenUrlOnly<T> implements rx.functions.Action1<Boolean> {
    final androidx.appcompat.app.AppCompatActivity activity;
    final String url;

    OpenUrlOnly(androidx.appcompat.app.AppCompatActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override // rx.functions.Action1
    public final void call(Boolean it) {
        // A null Boolean throws here before unboxing.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(it, "it");
        if (it.booleanValue()) {
            BrowserLauncher.open(this.activity, this.url);
        }
    }
}
