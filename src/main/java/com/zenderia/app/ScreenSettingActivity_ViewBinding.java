/*
 * Wires ScreenSettingActivity to its layout. The constructor looks up five views by id and stores
 * them in the activity's fields. It then finds three clickable rows and gives each a listener
 * built from this binding and the activity. The rows are kept in fields so that unbind can detach
 * those listeners later. Unbind clears the activity's fields and the rows, and the nulled target
 * marks that it has already run.
 */
package com.zenderia.app;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the screen settings views into ScreenSettingActivity and wires its three rows; unbind()
 * undoes every binding and may run only once.
 */
public class ScreenSettingActivity_ViewBinding implements Unbinder {
  private ScreenSettingActivity target;

  private View slideView;

  private View statusView;

  private View themeColorView;

  @UiThread
  public ScreenSettingActivity_ViewBinding(ScreenSettingActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScreenSettingActivity_ViewBinding(ScreenSettingActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type; the quoted
    // text only names the field in that error.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.screen_setting_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mSlideEnable = Utils.findRequiredViewAsType(source, R.id.screen_setting_slide_switch, "field 'mSlideEnable'", SwitchCompat.class);
    target.mStatusEnable = Utils.findRequiredViewAsType(source, R.id.screen_setting_status_switch, "field 'mStatusEnable'", SwitchCompat.class);
    target.mThemeColor = Utils.findRequiredViewAsType(source, R.id.screen_setting_theme_color_image, "field 'mThemeColor'", ImageView.class);
    target.mThemeName = Utils.findRequiredViewAsType(source, R.id.screen_setting_theme_color_name, "field 'mThemeName'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.screen_setting_slide, "method 'onClickSlideEnable'");
    slideView = view;
    view.setOnClickListener(new ScreenSlideEnableClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.screen_setting_status, "method 'onClickStatusEnable'");
    statusView = view;
    view.setOnClickListener(new ScreenStatusEnableClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.screen_setting_theme_color, "method 'onThemeColorClicked'");
    themeColorView = view;
    view.setOnClickListener(new ScreenThemeColorClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    ScreenSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the rest makes a second call stop at the check above instead of
    // running again on cleared fields.
    this.target = null;

    target.mToolbar = null;
    target.mSlideEnable = null;
    target.mStatusEnable = null;
    target.mThemeColor = null;
    target.mThemeName = null;

    // Detaching the listeners set in the constructor stops the rows from calling into the activity
    // after unbind.
    slideView.setOnClickListener(null);
    slideView = null;
    statusView.setOnClickListener(null);
    statusView = null;
    themeColorView.setOnClickListener(null);
    themeColorView = null;
  }
}
