/*
 * Finds the guest screen's views under the given root and stores them in the activity's fields. It
 * gives the switch a checked-change listener and the surrounding row a click listener, both built
 * with this binding and the activity. unbind nulls the fields and clears the two listeners. The
 * one-argument constructor uses the window's decor view as the root.
 */
package com.zenderia.app;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class GuestInfoActivity_ViewBinding implements Unbinder {
    private GuestInfoActivity target;
    /**
     * These hold the two views whose listeners unbind must clear after the activity fields are
     * nulled.
     */
    private View enableView;
    private View enableAreaView;

    @UiThread
    public GuestInfoActivity_ViewBinding(GuestInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuestInfoActivity_ViewBinding(GuestInfoActivity target, View source) {
        this.target = target;

        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.guest_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mBg = Utils.findRequiredViewAsType(source, R.id.guest_bg, "field 'mBg'", LinearLayout.class);
        View view;
        // One lookup gives both the mEnable field and the view that gets the checked-change
        // listener. The view is cast to CompoundButton to attach it.
        view = Utils.findRequiredView(source, R.id.guest_enable, "field 'mEnable' and method 'onEnableStatusChanged'");
        target.mEnable = Utils.castView(view, R.id.guest_enable, "field 'mEnable'", SwitchCompat.class);
        enableView = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new EnableCheckedChangeListener(this, target));

        target.mNick = Utils.findRequiredViewAsType(source, R.id.guest_nick, "field 'mNick'", EditText.class);
        target.mPw = Utils.findRequiredViewAsType(source, R.id.guest_password, "field 'mPw'", EditText.class);

        // The row is never assigned to an activity field; only its click listener is set.
        view = Utils.findRequiredView(source, R.id.guest_enable_view, "method 'onEnable'");
        enableAreaView = view;
        view.setOnClickListener(new GuestEnableClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        GuestInfoActivity target = this.target;
        // target is cleared right after this check, so a second unbind throws instead of clearing
        // views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mToolbar = null;
        target.mBg = null;
        target.mEnable = null;
        target.mNick = null;
        // The checked-change listener on the switch is cleared as well as the row's click
        // listener.
        target.mPw = null;

        ((CompoundButton) enableView).setOnCheckedChangeListener(null);
        enableView = null;
        enableAreaView.setOnClickListener(null);
        enableAreaView = null;
    }
}
