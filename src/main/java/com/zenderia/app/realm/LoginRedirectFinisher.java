/*
 * Takes a Boolean. True opens the login screen through createIntent(activity, false), and the
 * activity then finishes whatever the value was.
 */
package com.zenderia.app.realm;

import android.app.Activity;

import com.zenderia.app.auth.LoginActivity;

final class LoginRedirectFinisher<T> implements rx.functions.Action1<Boolean> {
    final androidx.appcompat.app.AppCompatActivity activity;

    LoginRedirectFinisher(androidx.appcompat.app.AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override // rx.functions.Action1
    public final void call(Boolean it) {
        // A null Boolean throws here, so neither the login screen nor finish runs.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(it, "it");
        if (it.booleanValue()) {
            Activity activity = this.activity;
            activity.startActivity(LoginActivity.createIntent(activity, false));
        }
        this.activity.finish();
    }
}
