/*
 * Click listener that calls the fragment's onLogout and ignores the clicked view. The debouncing
 * base class suppresses rapid repeat clicks.
 */
package com.zenderia.app.auth;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LogoutClickListener extends DebouncingOnClickListener {

    final LoginInfoFragment_ViewBinding binding;
    final LoginInfoFragment fragment;

    LogoutClickListener(LoginInfoFragment_ViewBinding binding, LoginInfoFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public void doClick(View ignored) {
        fragment.onLogout();
    }

}
