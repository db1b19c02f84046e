/*
 * Binds TotalGalleryHeaderHolder.mVwSection to the required TextView in the header layout and
 * clears it on unbind. A missing view or a wrong view type throws during binding, and a second
 * unbind throws IllegalStateException.
 */
package com.zenderia.app.totalsearch.gallery;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderia.app.R;

public class TotalGalleryHeaderHolder_ViewBinding implements Unbinder {
  private TotalGalleryHeaderHolder target;

  @UiThread
  public TotalGalleryHeaderHolder_ViewBinding(TotalGalleryHeaderHolder target, View source) {
    this.target = target;

    target.mVwSection = Utils.findRequiredViewAsType(source, R.id.total_search_auto_section, "field 'mVwSection'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TotalGalleryHeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVwSection = null;
  }
}
