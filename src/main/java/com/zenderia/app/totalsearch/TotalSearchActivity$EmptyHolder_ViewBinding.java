/*
 * Fills an EmptyHolder's mVwEmptyText from the holder's view at construction, and fails there if
 * that view is missing or is not a TextView. unbind clears the field again. The holder reference
 * is nulled on the first unbind, so a second call throws IllegalStateException.
 */
package com.zenderia.app.totalsearch;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderia.app.R;

/**
 * EmptyHolder 뷰 바인딩 클래스.
 */
public final class TotalSearchActivity$EmptyHolder_ViewBinding implements Unbinder {
  private TotalSearchActivity.EmptyHolder holder;

  @UiThread
  public TotalSearchActivity$EmptyHolder_ViewBinding(TotalSearchActivity.EmptyHolder holder, View view) {
    this.holder = holder;

    holder.mVwEmptyText = Utils.findRequiredViewAsType(view, R.id.total_search_empty, "field 'mVwEmptyText'",
        TextView.class);
  }

  @Override
  public void unbind() {
    TotalSearchActivity.EmptyHolder holder = this.holder;

    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    this.holder = null;

    holder.mVwEmptyText = null;
  }
}
