/*
 * Wires a TotalGalleryContentHolder to its layout. It finds the required text view, stores it in
 * mVwContent, and attaches a ContentClickListener that calls onClicked. unbind reverses this once
 * by clearing the field and the click listener; a second call throws IllegalStateException.
 */
package com.zenderia.app.totalsearch.gallery;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderia.app.R;

public class TotalGalleryContentHolder_ViewBinding implements Unbinder {
  private TotalGalleryContentHolder target;

  private View contentView;

  @UiThread
  public TotalGalleryContentHolder_ViewBinding(final TotalGalleryContentHolder target, View source) {
    this.target = target;

    View view;
    // Throws if source has no view with this id. The description text names the field and the
    // method for the error message.
    view = Utils.findRequiredView(source, R.id.total_search_auto_content, "field 'mVwContent' and method 'onClicked'");
    target.mVwContent = Utils.castView(view, R.id.total_search_auto_content, "field 'mVwContent'", TextView.class);
    contentView = view;
    view.setOnClickListener(new ContentClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    TotalGalleryContentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVwContent = null;

    contentView.setOnClickListener(null);
    contentView = null;
  }
}
