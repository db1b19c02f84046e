/*
 * Looks up the title TextView and the ClearableEditText in source with type checks and assigns
 * them to an InputStringView. unbind nulls both fields and can run only once.
 */
package com.zenderia.app.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderia.app.R;

public class InputStringView_ViewBinding implements Unbinder {
  private InputStringView target;

  @UiThread
  public InputStringView_ViewBinding(InputStringView target) {
    // The view itself serves as the source, so both ids must belong to its inflated layout.
    this(target, target);
  }

  @UiThread
  public InputStringView_ViewBinding(InputStringView target, View source) {
    this.target = target;

    target.mVwTitle = Utils.findRequiredViewAsType(source, R.id.input_string_title, "field 'mVwTitle'", TextView.class);
    target.mText = Utils.findRequiredViewAsType(source, R.id.input_string_text, "field 'mText'", ClearableEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputStringView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mVwTitle = null;
    target.mText = null;
  }
}
