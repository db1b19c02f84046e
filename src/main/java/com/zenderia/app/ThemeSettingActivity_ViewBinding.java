/*
 * Binds ThemeSettingActivity's toolbar and recycler fields by id from a root view, and clears them
 * again when unbind is called. It is the binding that ButterKnife.bind uses for that activity.
 */
package com.zenderia.app;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ThemeSettingActivity_ViewBinding implements Unbinder {
    private ThemeSettingActivity target;

    @UiThread
    public ThemeSettingActivity_ViewBinding(ThemeSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ThemeSettingActivity_ViewBinding(ThemeSettingActivity target, View source) {
        this.target = target;
        // A missing id or a view of the wrong type throws IllegalStateException, and the quoted
        // field name appears in the message.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.setting_theme_toolbar, "field 'mToolbar'", Toolbar.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.setting_theme_recycler, "field 'mRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ThemeSettingActivity target = this.target;
        // A second unbind finds the target already cleared and throws, so callers must unbind only
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mToolbar = null;
        target.mRecycler = null;
    }
}
