/*
 * Connects GalleryAllActivity's toolbar and recycler fields to its inflated layout, by default
 * searching the window's decor view, and unbind sets both fields back to null.
 */
package com.zenderia.app.gallery.search;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderia.app.R;
import com.zenderia.app.view.DcToolbar;

public class GalleryAllActivity_ViewBinding implements Unbinder {
  private GalleryAllActivity target;

  @UiThread
  public GalleryAllActivity_ViewBinding(GalleryAllActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GalleryAllActivity_ViewBinding(GalleryAllActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.gallery_all_toolbar, "field 'mToolbar'", DcToolbar.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.gallery_all_recycler, "field 'mRecycler'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GalleryAllActivity target = this.target;
    // Unbinding again throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecycler = null;
  }
}
