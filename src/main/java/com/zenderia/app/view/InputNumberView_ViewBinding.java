/*
 * Connects an InputNumberView to its layout. The increase and decrease views are stored on the
 * target and given listener objects for their clicks, and the text field and description are
 * looked up with a type check. References to the two clickable views are also kept here so unbind
 * can remove their listeners after clearing the target's fields. unbind can run only once; a
 * second call throws IllegalStateException.
 */
package com.zenderia.app.view;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderia.app.R;

public class InputNumberView_ViewBinding implements Unbinder {
  private InputNumberView target;

  private View increaseView2131296794;

  private View decreaseView2131296792;

  @UiThread
  public InputNumberView_ViewBinding(InputNumberView target) {
    // Using the target as source means the lookup happens inside the view's own inflated children.
    this(target, target);
  }

  @UiThread
  public InputNumberView_ViewBinding(final InputNumberView target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.input_number_increase, "field 'mIncrease' and method 'onIncreaseClicked'");
    target.mIncrease = view;
    increaseView2131296794 = view;
    view.setOnClickListener(new IncreaseClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.input_number_decrease, "field 'mDecrease' and method 'onDecreaseClicked'");
    target.mDecrease = view;
    decreaseView2131296792 = view;
    view.setOnClickListener(new DecreaseClickListener(this, target));
    // A view missing from the layout, or of another type, makes this lookup throw at once.
    target.mText = Utils.findRequiredViewAsType(source, R.id.input_number_text, "field 'mText'", EditText.class);
    target.mDesc = Utils.findRequiredViewAsType(source, R.id.input_number_desc, "field 'mDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputNumberView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIncrease = null;
    target.mDecrease = null;
    target.mText = null;
    target.mDesc = null;

    increaseView2131296794.setOnClickListener(null);
    increaseView2131296794 = null;
    decreaseView2131296792.setOnClickListener(null);
    decreaseView2131296792 = null;
  }
}
