package com.zenderia.app;

import android.view.View;

import butterknife.a.c_2;

/**
 * Forwards clicks to onTitleClicked; the clicked view itself is ignored.
 */
class TitleClickListener extends c_2 {
    final PostReadActivity_ViewBinding binding;
    final PostReadActivity activity;

    TitleClickListener(PostReadActivity_ViewBinding binding, PostReadActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.onTitleClicked();
    }
}
