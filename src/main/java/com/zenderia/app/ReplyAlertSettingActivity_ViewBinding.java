/*
 * Connects ReplyAlertSettingActivity's toolbar and switch fields and its row click handler to
 * views in its layout, and clears them on unbind. The row view is kept so that unbind can remove
 * its listener, and a second unbind throws.
 */
package com.zenderia.app;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ReplyAlertSettingActivity_ViewBinding implements Unbinder {
  private ReplyAlertSettingActivity target;

  /**
   * Kept only for removing the row's click listener in unbind.
   */
  private View enableView;

  @UiThread
  public ReplyAlertSettingActivity_ViewBinding(ReplyAlertSettingActivity target) {
    // Looks views up in the decor view, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplyAlertSettingActivity_ViewBinding(final ReplyAlertSettingActivity target,
      View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.reply_alert_setting_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEnable = Utils.findRequiredViewAsType(source, R.id.reply_alert_setting_enable_switch, "field 'mEnable'", SwitchCompat.class);
    view = Utils.findRequiredView(source, R.id.reply_alert_setting_enable, "method 'onEnableClicked'");
    enableView = view;
    view.setOnClickListener(new ReplyAlertEnableListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyAlertSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mEnable = null;

    enableView.setOnClickListener(null);
    enableView = null;
  }
}
