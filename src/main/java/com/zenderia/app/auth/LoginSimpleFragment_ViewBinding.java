/*
 * Binds the fragment's mRecycler field to the login_simple_recycler view and clears it again on
 * unbind. findRequiredViewAsType throws if that view is missing or has another type, and the error
 * message names the field.
 */
package com.zenderia.app.auth;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderia.app.R;

public final class LoginSimpleFragment_ViewBinding implements Unbinder {

    private LoginSimpleFragment target;

    @UiThread
    public LoginSimpleFragment_ViewBinding(LoginSimpleFragment target, View source) {
        this.target = target;
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.login_simple_recycler, "field 'mRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        LoginSimpleFragment target = this.target;

        // A second unbind is an error, because target is cleared on the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.mRecycler = null;
    }

}
