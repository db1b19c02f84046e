/*
 * Click listener that sends taps to the activity's onConfirm with the clicked view. The debouncing
 * base class suppresses rapid repeat clicks.
 */
package com.zenderia.app.auth;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ConfirmClickListener extends DebouncingOnClickListener {

    final AuthenticatorActivity_ViewBinding binding;
    final AuthenticatorActivity activity;

    ConfirmClickListener(AuthenticatorActivity_ViewBinding binding, AuthenticatorActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onConfirm(view);
    }

}
