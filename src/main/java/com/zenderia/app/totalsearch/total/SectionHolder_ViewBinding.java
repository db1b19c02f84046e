/*
 * Looks up a SectionHolder's three TextViews in the source view and stores them in its fields; a
 * missing id makes Utils.findRequiredViewAsType throw IllegalStateException. unbind nulls the
 * fields and marks the binding cleared, so a second call throws.
 */
package com.zenderia.app.totalsearch.total;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderia.app.R;

public class SectionHolder_ViewBinding implements Unbinder {
  private SectionHolder target;

  @UiThread
  public SectionHolder_ViewBinding(SectionHolder target, View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.total_section_name, "field 'mName'", TextView.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.total_gallery_count, "field 'mCount'", TextView.class);
    target.mViewMore = Utils.findRequiredViewAsType(source, R.id.total_section_more, "field 'mViewMore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SectionHolder target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mCount = null;
    target.mViewMore = null;
  }
}
