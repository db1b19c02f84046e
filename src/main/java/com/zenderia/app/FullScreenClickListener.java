package com.zenderia.app;

import android.view.View;

import butterknife.a.c_2;

/**
 * Forwards clicks on its view to onFullScreenContainer; the view argument is not used.
 */
class FullScreenClickListener extends c_2 {
    final PostReadActivity_ViewBinding binding;
    final PostReadActivity activity;

    FullScreenClickListener(PostReadActivity_ViewBinding binding, PostReadActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.onFullScreenContainer();
    }
}
