/*
 * Connects RemoveFolderView's target-folder text to its field and its taps to changeFolder, and
 * unbind undoes both. The found view is kept in viewFolder so that its listener can be removed
 * after the field is cleared. Calling unbind a second time throws IllegalStateException.
 */
package com.zenderia.app.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderia.app.R;

/**
 * Binds the target folder; a tap calls changeFolder.
 */
public class RemoveFolderView_ViewBinding implements Unbinder {
  private RemoveFolderView target;

  private View viewFolder;

  @UiThread
  public RemoveFolderView_ViewBinding(RemoveFolderView target) {
    this(target, target);
  }

  @UiThread
  public RemoveFolderView_ViewBinding(RemoveFolderView target, View source) {
    this.target = target;

    // findRequiredView throws when the id is missing, and the message names both members that
    // depend on this view.
    View view = Utils.findRequiredView(source, R.id.remove_folder_target, "field 'mVwFolder' and method 'changeFolder'");
    target.mVwFolder = Utils.castView(view, R.id.remove_folder_target, "field 'mVwFolder'", TextView.class);
    viewFolder = view;
    view.setOnClickListener(new RemoveFolderClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    RemoveFolderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVwFolder = null;

    viewFolder.setOnClickListener(null);
    viewFolder = null;
  }
}
