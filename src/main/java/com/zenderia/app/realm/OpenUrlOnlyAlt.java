/*
 * Opens url through BrowserLauncher.open when the Boolean is true and leaves the activity open
 * either way; a false value has no effect.
 */
package com.zenderia.app.realm;

import com.zenderia.app.intro.BrowserLauncher;

final class OpenUrlOnlyAlt<T> implements rx.functions.Action1<Boolean> {
    final androidx.appcompat.app.AppCompatActivity activity;
    final String url;

    OpenUrlOnlyAlt(androidx.appcompat.app.AppCompatActivity activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override // rx.functions.Action1
    public final void call(Boolean it) {
        // A null value throws here rather than at unboxing.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(it, "it");
        if (it.booleanValue()) {
            BrowserLauncher.open(this.activity, this.url);
        }
    }
}
