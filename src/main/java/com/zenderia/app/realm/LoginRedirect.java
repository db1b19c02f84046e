/*
 * Handles a Boolean result for an activity. On true it starts LoginActivity with
 * createIntent(activity, false); in either case it finishes the activity, so false just closes it.
 */
package com.zenderia.app.realm;

import android.app.Activity;

import com.zenderia.app.auth.LoginActivity;

final class LoginRedirect<T> implements rx.functions.Action1<Boolean> {
    final androidx.appcompat.app.AppCompatActivity activity;

    LoginRedirect(androidx.appcompat.app.AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override // rx.functions.Action1
    public final void call(Boolean it) {
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(it, "it");
        if (it.booleanValue()) {
            Activity activity = this.activity;
            // The login screen is started before finish, while this activity is still running.
            activity.startActivity(LoginActivity.createIntent(activity, false));
        }
        this.activity.finish();
    }
}
