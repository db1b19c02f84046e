/*
 * Binds the name text view of a gallery row into GalleryAllActivity.GalleryHolder; unbind sets
 * that field back to null so the holder drops its reference to the view.
 */
package com.zenderia.app.gallery.search;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderia.app.R;

public class GalleryAllActivity$GalleryHolder_ViewBinding implements Unbinder {
  private GalleryAllActivity.GalleryHolder target;

  @UiThread
  public GalleryAllActivity$GalleryHolder_ViewBinding(GalleryAllActivity.GalleryHolder target,
      View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.gallery_item_name, "field 'mName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryAllActivity.GalleryHolder target = this.target;
    // A second unbind throws, because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
  }
}
