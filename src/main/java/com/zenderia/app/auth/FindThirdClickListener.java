/*
 * A third click listener that also calls the activity's onFind with the clicked view. The
 * debouncing base class suppresses rapid repeat clicks.
 */
package com.zenderia.app.auth;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FindThirdClickListener extends DebouncingOnClickListener {

    final AuthenticatorActivity_ViewBinding binding;
    final AuthenticatorActivity activity;

    FindThirdClickListener(AuthenticatorActivity_ViewBinding binding, AuthenticatorActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onFind(view);
    }

}
