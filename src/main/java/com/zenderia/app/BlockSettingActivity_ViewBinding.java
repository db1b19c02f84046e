/*
 * Connects BlockSettingActivity's fields and row clicks to its layout through ButterKnife's Utils.
 * The constructor looks up the toolbar, scroll view, divider and both switches. It then finds the
 * six row views (enable, word, id, nick, ip and hide) and gives each its own listener object built
 * from this binding and the activity, with every row described as handled by onMenuClicked. unbind
 * clears the activity's fields and each row's listener, and after that the binding cannot be used
 * again.
 */
package com.zenderia.app;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class BlockSettingActivity_ViewBinding implements Unbinder {
    private BlockSettingActivity target;
    private View enableView;
    private View wordView;
    private View idView;
    private View nickView;
    private View ipView;
    private View hideView;

    @UiThread
    public BlockSettingActivity_ViewBinding(BlockSettingActivity target) {
        // Uses the window's decor view as the search root, so setContentView must run before
        // binding, as the activity's onCreate does.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BlockSettingActivity_ViewBinding(BlockSettingActivity target, View source) {
        this.target = target;

        // Each required lookup throws an exception naming the field if the layout lacks that id or
        // holds a view of another type.
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.block_setting_toolbar, "field 'mToolbar'", Toolbar.class);

        target.mScroll = Utils.findRequiredViewAsType(source, R.id.block_setting_scroll, "field 'mScroll'", ScrollView.class);

        // The divider stays a plain View, since the activity only changes its layout params.
        target.mDivider = Utils.findRequiredView(source, R.id.block_setting_divider, "field 'mDivider'");

        target.mEnable = Utils.findRequiredViewAsType(source, R.id.block_setting_enable_switch, "field 'mEnable'", SwitchCompat.class);

        target.mHide = Utils.findRequiredViewAsType(source, R.id.block_setting_hide_switch, "field 'mHide'", SwitchCompat.class);
        // Each row view is kept in a field only so unbind can remove its listener later.
        View enableMenu = Utils.findRequiredView(source, R.id.block_setting_enable, "method 'onMenuClicked'");
        this.enableView = enableMenu;

        enableMenu.setOnClickListener(new BlockSettingMenuClickListener(this, target));
        View wordMenu = Utils.findRequiredView(source, R.id.block_setting_word, "method 'onMenuClicked'");
        this.wordView = wordMenu;

        wordMenu.setOnClickListener(new BlockSettingOverflowClickListener(this, target));
        View idMenu = Utils.findRequiredView(source, R.id.block_setting_id, "method 'onMenuClicked'");
        this.idView = idMenu;

        idMenu.setOnClickListener(new BlockSettingMenuTapListener(this, target));
        View nickMenu = Utils.findRequiredView(source, R.id.block_setting_nick, "method 'onMenuClicked'");
        this.nickView = nickMenu;

        nickMenu.setOnClickListener(new BlockSettingMenuViewListener(this, target));
        View ipMenu = Utils.findRequiredView(source, R.id.block_setting_ip, "method 'onMenuClicked'");
        this.ipView = ipMenu;

        ipMenu.setOnClickListener(new BlockSettingMenuPressListener(this, target));
        View hideMenu = Utils.findRequiredView(source, R.id.block_setting_hide, "method 'onMenuClicked'");
        this.hideView = hideMenu;

        hideMenu.setOnClickListener(new BlockSettingMenuAnchorListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        BlockSettingActivity target = this.target;

        // A second unbind throws, which is why the activity nulls its unbinder after the first
        // call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mToolbar = null;
            target.mScroll = null;
            target.mDivider = null;
            target.mEnable = null;
            target.mHide = null;
            // Detaching each listener drops its references to this binding and the activity.
            this.enableView.setOnClickListener(null);
            this.enableView = null;
            this.wordView.setOnClickListener(null);
            this.wordView = null;
            this.idView.setOnClickListener(null);
            this.idView = null;
            this.nickView.setOnClickListener(null);
            this.nickView = null;
            this.ipView.setOnClickListener(null);
            this.ipView = null;
            this.hideView.setOnClickListener(null);
            this.hideView = null;
        }
    }
}
