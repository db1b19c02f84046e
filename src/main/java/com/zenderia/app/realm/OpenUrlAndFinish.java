/*
 * On a true result, opens the string held in message through BrowserLauncher.open with the
 * activity. The activity is finished whether the result was true or false.
 */
package com.zenderia.app.realm;

import com.zenderia.app.intro.BrowserLauncher;

final class OpenUrlAndFinish<T> implements rx.functions.Action1<Boolean> {
    final androidx.appcompat.app.AppCompatActivity activity;
    final String message;

    OpenUrlAndFinish(androidx.appcompat.app.AppCompatActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override // rx.functions.Action1
    public final void call(Boolean it) {
        // A null Boolean throws here, before any browser or finish step.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(it, "it");
        if (it.booleanValue()) {
            BrowserLauncher.open(this.activity, this.message);
        }
        this.activity.finish();
    }
}
