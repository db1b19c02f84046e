/*
 * Passes each focus change of its view, both gaining and losing, to the activity's
 * onSomeInputFocused with the view and the new state. No debouncing applies here.
 */
package com.zenderia.app.write;

import android.view.View;

class SomeInputFocusListener implements View.OnFocusChangeListener {

    final PostWriteActivity activity;

    final PostWriteActivity_ViewBinding binding;

    SomeInputFocusListener(PostWriteActivity_ViewBinding postWriteActivity_ViewBinding, PostWriteActivity postWriteActivity) {
        this.binding = postWriteActivity_ViewBinding;
        this.activity = postWriteActivity;
    }

    @Override // android.view.View.OnFocusChangeListener
    public void onFocusChange(View view, boolean hasFocus) {
        this.activity.onSomeInputFocused(view, hasFocus);
    }
}
