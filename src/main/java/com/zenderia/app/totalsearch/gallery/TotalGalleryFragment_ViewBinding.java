/*
 * Assigns the fragment's recycler, progress and empty views from the inflated layout, throwing if
 * any id is missing, and clears all three fields on unbind. unbind may run only once; a second
 * call throws IllegalStateException.
 */
package com.zenderia.app.totalsearch.gallery;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderia.app.R;

public class TotalGalleryFragment_ViewBinding implements Unbinder {
  private TotalGalleryFragment target;

  @UiThread
  public TotalGalleryFragment_ViewBinding(TotalGalleryFragment target, View source) {
    this.target = target;

    // The recycler is looked up and cast to RecyclerView; the other two are kept as plain views.
    target.mVwRecycler = Utils.findRequiredViewAsType(source, R.id.search_gallery_recycler, "field 'mVwRecycler'", RecyclerView.class);
    target.mVwProgress = Utils.findRequiredView(source, R.id.search_gallery_progress, "field 'mVwProgress'");
    target.mVwEmptyView = Utils.findRequiredView(source, R.id.search_gallery_empty, "field 'mVwEmptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TotalGalleryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVwRecycler = null;
    target.mVwProgress = null;
    target.mVwEmptyView = null;
  }
}
