package com.zenderia.app;

import android.view.View;

import butterknife.a.c_2;

/**
 * Forwards any click on its view to onToTopClicked; the view argument is ignored.
 */
class ToTopClickListener extends c_2 {
    final PostReadActivity_ViewBinding binding;
    final PostReadActivity activity;

    ToTopClickListener(PostReadActivity_ViewBinding binding, PostReadActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.onToTopClicked();
    }
}
