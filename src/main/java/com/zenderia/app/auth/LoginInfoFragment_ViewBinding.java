/*
 * Finds the two text views and the logout button under the fragment's view and sets one click
 * listener on the button. unbind runs only once: it clears the fields and that listener so the
 * destroyed view no longer points back at the fragment.
 */
package com.zenderia.app.auth;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderia.app.R;

/**
 * Binds LoginInfoFragment's id and nick, and the logout button to onLogout.
 */
public class LoginInfoFragment_ViewBinding implements Unbinder {
    private LoginInfoFragment target;
    private View logoutView;

    @UiThread
    public LoginInfoFragment_ViewBinding(LoginInfoFragment target, View source) {
        this.target = target;

        target.mId = Utils.findRequiredViewAsType(source, R.id.login_info_id, "field 'mId'", TextView.class);
        target.mName = Utils.findRequiredViewAsType(source, R.id.login_info_name, "field 'mName'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.login_info_logout, "method 'onLogout'");
        logoutView = view;
        view.setOnClickListener(new LogoutClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        LoginInfoFragment target = this.target;
        // Calling unbind twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mId = null;
        target.mName = null;

        // Without this, a click on a view that is still held could reach the fragment after its
        // fields are cleared.
        logoutView.setOnClickListener(null);
        logoutView = null;
    }
}
