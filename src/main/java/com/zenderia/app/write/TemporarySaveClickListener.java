/*
 * Forwards clicks to the activity's onTemporarySave. Taps that arrive before the debouncing base
 * class re-arms are dropped, so a rapid double tap runs it once.
 */
package com.zenderia.app.write;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TemporarySaveClickListener extends DebouncingOnClickListener {

    final PostWriteActivity activity;

    final PostWriteActivity_ViewBinding binding;

    TemporarySaveClickListener(PostWriteActivity_ViewBinding postWriteActivity_ViewBinding, PostWriteActivity postWriteActivity) {
        this.binding = postWriteActivity_ViewBinding;
        this.activity = postWriteActivity;
    }

    @Override // butterknife.internal.DebouncingOnClickListener
    public void doClick(View view) {
        this.activity.onTemporarySave();
    }
}
