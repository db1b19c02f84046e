/*
 * Assigns the fragment's RecyclerView and progress view from its layout and nulls both on unbind.
 * A missing id, or a recycler view of another type, throws when binding. A second unbind throws
 * IllegalStateException because target is already null.
 */
package com.zenderia.app.totalsearch.post;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderia.app.R;

public class TotalPostFragment_ViewBinding implements Unbinder {
  private TotalPostFragment target;

  @UiThread
  public TotalPostFragment_ViewBinding(TotalPostFragment target, View source) {
    this.target = target;

    target.mVwRecycler = Utils.findRequiredViewAsType(source, R.id.search_post_recycler, "field 'mVwRecycler'", RecyclerView.class);
    target.mVwProgress = Utils.findRequiredView(source, R.id.search_post_progress, "field 'mVwProgress'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TotalPostFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVwRecycler = null;
    target.mVwProgress = null;
  }
}
