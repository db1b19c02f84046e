/*
 * Assigns DcWikiHolder's view fields by looking each id up in the given source view, then clears
 * them on unbind. Binding happens once in the constructor, and unbind may run only once per
 * binding object.
 */
package com.zenderia.app.totalsearch.total;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderia.app.R;

public class DcWikiHolder_ViewBinding implements Unbinder {
  private DcWikiHolder target;

  @UiThread
  public DcWikiHolder_ViewBinding(DcWikiHolder target, View source) {
    this.target = target;

    // findRequiredView throws an IllegalStateException naming the field when the id is absent, so
    // a layout without these views fails here rather than later.
    target.mFirstLine = Utils.findRequiredView(source, R.id.total_dcwiki_line_view0, "field 'mFirstLine'");
    target.mSecondLine = Utils.findRequiredView(source, R.id.total_dcwiki_line_view1, "field 'mSecondLine'");
    // Each lookup is required and throws on a missing or mistyped view, so the array holds all six
    // views in id order, which the adapter relies on when indexing slots 0 to 5.
    target.mTextViews = Utils.arrayFilteringNull(
        Utils.findRequiredViewAsType(source, R.id.total_dcwiki_item_name0, "field 'mTextViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.total_dcwiki_item_name1, "field 'mTextViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.total_dcwiki_item_name2, "field 'mTextViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.total_dcwiki_item_name3, "field 'mTextViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.total_dcwiki_item_name4, "field 'mTextViews'", TextView.class),
        Utils.findRequiredViewAsType(source, R.id.total_dcwiki_item_name5, "field 'mTextViews'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    DcWikiHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFirstLine = null;
    target.mSecondLine = null;
    target.mTextViews = null;
  }
}
