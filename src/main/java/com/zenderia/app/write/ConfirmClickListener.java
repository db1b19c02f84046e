/*
 * Click listener that PostWriteActivity_ViewBinding attaches to the confirm action. doClick
 * forwards to the activity with no arguments; the binding is only stored here and is never read.
 */
package com.zenderia.app.write;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click that forwards to onConfirmWrite, so quick repeated taps act once.
 */
class ConfirmClickListener extends DebouncingOnClickListener {

    final PostWriteActivity activity;

    final PostWriteActivity_ViewBinding binding;

    ConfirmClickListener(PostWriteActivity_ViewBinding postWriteActivity_ViewBinding, PostWriteActivity postWriteActivity) {
        this.binding = postWriteActivity_ViewBinding;
        this.activity = postWriteActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.activity.onConfirmWrite();
    }
}
