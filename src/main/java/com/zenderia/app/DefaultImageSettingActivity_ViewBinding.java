/*
 * Finds the toolbar, default image, empty-state layout, description and container views under the
 * given root and stores them in the activity's fields. It also gives three views their click
 * listeners, each built with this binding and the activity. The one-argument constructor uses the
 * window's decor view as the root.
 */
package com.zenderia.app;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the activity's views and click handlers; unbind() undoes every binding and may run only once.
 */
public class DefaultImageSettingActivity_ViewBinding implements Unbinder {

  private DefaultImageSettingActivity target;

  /**
   * The three clickable views are kept so that unbind can clear their listeners after the
   * activity's fields are nulled.
   */
  private View imageClickView;

  private View addImageView;

  private View deleteView;

  @UiThread
  public DefaultImageSettingActivity_ViewBinding(DefaultImageSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DefaultImageSettingActivity_ViewBinding(final DefaultImageSettingActivity target,
      View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.def_img_setting_toolbar, "field 'mToolbar'", Toolbar.class);
    View view;
    // One lookup gives both the image field and the click target. The description string names
    // both, so an error for a missing view says what needed it.
    view = Utils.findRequiredView(source, R.id.def_img_setting_image, "field 'mDefaultImageView' and method 'onImageClicked'");
    target.mDefaultImageView = Utils.castView(view, R.id.def_img_setting_image, "field 'mDefaultImageView'", ImageView.class);
    imageClickView = view;
    view.setOnClickListener(new ImageClickListener(this, target));
    target.mEmptyImage = Utils.findRequiredViewAsType(source, R.id.def_img_setting_empty_image, "field 'mEmptyImage'", LinearLayout.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.def_img_setting_desc, "field 'mDesc'", TextView.class);
    target.mContainer = Utils.findRequiredViewAsType(source, R.id.def_img_setting_container, "field 'mContainer'", FrameLayout.class);
    // The add and delete views only get listeners and are not assigned to activity fields.
    view = Utils.findRequiredView(source, R.id.def_img_setting_add_image, "method 'onAddImage'");
    addImageView = view;
    view.setOnClickListener(new AddImageClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.def_img_setting_delete, "method 'onImageDelete'");
    deleteView = view;
    view.setOnClickListener(new DeleteImageClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    DefaultImageSettingActivity target = this.target;
    // Clearing target right after this check makes a second unbind fail here instead of nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mDefaultImageView = null;
    target.mEmptyImage = null;
    target.mDesc = null;
    target.mContainer = null;

    imageClickView.setOnClickListener(null);
    imageClickView = null;
    addImageView.setOnClickListener(null);
    addImageView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
