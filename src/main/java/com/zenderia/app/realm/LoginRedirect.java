package com.zenderia.app.realm;

import android.app.Activity;

import com.zenderia.app.auth.LoginActivity;

/**
 * Same behaviour as LoginRedirectFinisher: yes opens login, then the activity finishes in every
 * case.
 */
final class LoginRedirect<T> implements j.d.b_2<Boolean> {
    final androidx.appcompat.app.n activity;

    LoginRedirect(androidx.appcompat.app.n activity) {
        this.activity = activity;
    }

    @Override // j.d.b_2
    public final void a(Boolean it) {
        f.l.b.I.a(it, "it");
        if (it.booleanValue()) {
            Activity activity = this.activity;
            activity.startActivity(LoginActivity.createIntent(activity, false));
        }
        // Unconditional, so dismissing with no still leaves the screen.
        this.activity.finish();
    }
}
