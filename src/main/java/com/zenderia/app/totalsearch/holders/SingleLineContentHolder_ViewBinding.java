/*
 * Binds the name text view of a SingleLineContentHolder and releases it on unbind. Unbinding a
 * second time throws IllegalStateException because target is already null.
 */
package com.zenderia.app.totalsearch.holders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderia.app.R;

public class SingleLineContentHolder_ViewBinding implements Unbinder {
  private SingleLineContentHolder target;

  @UiThread
  public SingleLineContentHolder_ViewBinding(SingleLineContentHolder target, View source) {
    this.target = target;

    // Throws with the field name in its message if the row layout lacks this id or the view there
    // is not a TextView.
    target.mName = Utils.findRequiredViewAsType(source, R.id.total_single_item_name, "field 'mName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleLineContentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
  }
}
