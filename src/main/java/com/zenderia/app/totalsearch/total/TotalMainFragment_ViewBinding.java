/*
 * ButterKnife-style binding that looks up the recycler and progress views by id under the given
 * root and stores them in the fragment's fields. unbind nulls those fields and the target, so a
 * second unbind throws IllegalStateException.
 */
package com.zenderia.app.totalsearch.total;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderia.app.R;

public class TotalMainFragment_ViewBinding implements Unbinder {
  private TotalMainFragment target;

  @UiThread
  public TotalMainFragment_ViewBinding(TotalMainFragment target, View source) {
    this.target = target;

    // findRequiredView fails with an exception naming the field when the id is absent from the
    // layout.
    target.mVwRecycler = Utils.findRequiredViewAsType(source, R.id.search_total_recycler, "field 'mVwRecycler'", RecyclerView.class);
    target.mVwProgress = Utils.findRequiredView(source, R.id.search_total_progress, "field 'mVwProgress'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TotalMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVwRecycler = null;
    target.mVwProgress = null;
  }
}
