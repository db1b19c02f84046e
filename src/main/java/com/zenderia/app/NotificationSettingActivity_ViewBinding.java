package com.zenderia.app;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the notification settings views into NotificationSettingActivity; unbind() undoes every
 * binding and may run only once.
 */
public class NotificationSettingActivity_ViewBinding implements Unbinder {
  private NotificationSettingActivity target;

  private View effectView;

  @UiThread
  public NotificationSettingActivity_ViewBinding(NotificationSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NotificationSettingActivity_ViewBinding(NotificationSettingActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.notification_setting_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mEffectValue = Utils.findRequiredViewAsType(source, R.id.notification_setting_effect_value, "field 'mEffectValue'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.notification_setting_effect, "method 'onEffectClicked'");
    effectView = view;
    view.setOnClickListener(new EffectClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mEffectValue = null;

    effectView.setOnClickListener(null);
    effectView = null;
  }
}
