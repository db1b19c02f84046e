/*
 * Sends a debounced click on its bound view to the post read activity's title handler. It holds
 * the binding and that activity.
 */
package com.zenderia.app;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TitleClickListener extends DebouncingOnClickListener {
    final PostReadActivity_ViewBinding binding;
    final PostReadActivity activity;

    TitleClickListener(PostReadActivity_ViewBinding binding, PostReadActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onTitleClicked();
    }
}
