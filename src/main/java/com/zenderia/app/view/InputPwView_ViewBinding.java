/*
 * Assigns the password EditText from the layout to an InputPwView and clears it again on unbind.
 */
package com.zenderia.app.view;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderia.app.R;

public class InputPwView_ViewBinding implements Unbinder {
  private InputPwView target;

  @UiThread
  public InputPwView_ViewBinding(InputPwView target) {
    this(target, target);
  }

  @UiThread
  public InputPwView_ViewBinding(InputPwView target, View source) {
    this.target = target;

    target.mText = Utils.findRequiredViewAsType(source, R.id.input_pw_text, "field 'mText'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputPwView target = this.target;
    // Clearing target first makes a second unbind throw instead of running again; the target's
    // field is then nulled so it no longer holds the view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText = null;
  }
}
