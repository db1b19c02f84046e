/*
 * Forwards debounced clicks to the activity's onSomeInputClicked together with the clicked view,
 * so a single handler can tell which input was tapped. Quick repeat taps collapse into one call.
 */
package com.zenderia.app.write;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SomeInputClickListener extends DebouncingOnClickListener {

    final PostWriteActivity activity;

    final PostWriteActivity_ViewBinding binding;

    SomeInputClickListener(PostWriteActivity_ViewBinding postWriteActivity_ViewBinding, PostWriteActivity postWriteActivity) {
        this.binding = postWriteActivity_ViewBinding;
        this.activity = postWriteActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.activity.onSomeInputClicked(view);
    }
}
