package com.zenderia.app;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the reply settings views into ReplySettingActivity; unbind() undoes every binding and may
 * run only once.
 */
public class ReplySettingActivity_ViewBinding implements Unbinder {
  private ReplySettingActivity target;

  private View enableSwitchView;

  private View enableView;

  @UiThread
  public ReplySettingActivity_ViewBinding(ReplySettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplySettingActivity_ViewBinding(ReplySettingActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.reply_setting_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSignature = Utils.findRequiredViewAsType(source, R.id.reply_setting_signature, "field 'mSignature'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.reply_setting_enable_switch, "field 'mEnable' and method 'onEnable'");
    target.mEnable = Utils.castView(view, R.id.reply_setting_enable_switch, "field 'mEnable'", SwitchCompat.class);
    enableSwitchView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new ReplySettingCheckedListener(this, target));
    view = Utils.findRequiredView(source, R.id.reply_setting_enable, "method 'onEnableClick'");
    enableView = view;
    view.setOnClickListener(new ReplySettingEnableClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplySettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mSignature = null;
    target.mEnable = null;

    ((CompoundButton) enableSwitchView).setOnCheckedChangeListener(null);
    enableSwitchView = null;
    enableView.setOnClickListener(null);
    enableView = null;
  }
}
