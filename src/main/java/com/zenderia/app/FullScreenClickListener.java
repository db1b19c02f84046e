/*
 * Sends a debounced click on its bound view to the post read activity's full-screen container
 * handler. It keeps both the binding and the activity.
 */
package com.zenderia.app;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FullScreenClickListener extends DebouncingOnClickListener {
    final PostReadActivity_ViewBinding binding;
    final PostReadActivity activity;

    FullScreenClickListener(PostReadActivity_ViewBinding binding, PostReadActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onFullScreenContainer();
    }
}
