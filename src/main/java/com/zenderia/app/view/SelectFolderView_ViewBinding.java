/*
 * Fills SelectFolderView's folder-name and memo fields from its layout and sends taps on the name
 * to changeFolder. unbind clears both fields and removes the name view's listener. Only the name
 * view is kept, since it is the only one given a listener. A second unbind throws
 * IllegalStateException.
 */
package com.zenderia.app.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderia.app.R;

/**
 * Binds the folder name (a tap calls changeFolder) and the memo field.
 */
public class SelectFolderView_ViewBinding implements Unbinder {
  private SelectFolderView target;

  private View viewFolder;

  @UiThread
  public SelectFolderView_ViewBinding(SelectFolderView target) {
    this(target, target);
  }

  @UiThread
  public SelectFolderView_ViewBinding(SelectFolderView target, View source) {
    this.target = target;

    // Finding and casting are separate steps so the same view can fill mVwFolder and also receive
    // the click listener.
    View view = Utils.findRequiredView(source, R.id.select_folder_name, "field 'mVwFolder' and method 'changeFolder'");
    target.mVwFolder = Utils.castView(view, R.id.select_folder_name, "field 'mVwFolder'", TextView.class);
    viewFolder = view;
    view.setOnClickListener(new SelectFolderClickListener(this, target));
    // Each required lookup throws if its id is absent, so the layout must contain both views.
    target.mVwMemo = Utils.findRequiredViewAsType(source, R.id.select_folder_memo, "field 'mVwMemo'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectFolderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVwFolder = null;
    target.mVwMemo = null;

    // Removing the listener stops taps from calling changeFolder on a view whose fields are now
    // null.
    viewFolder.setOnClickListener(null);
    viewFolder = null;
  }
}
