package com.zenderia.app;

import android.view.View;

import butterknife.a.c_2;

/**
 * Forwards clicks to onFollowingPrevClicked; keeps the binding and activity but ignores the
 * clicked view.
 */
class RelationGalleryPrevClickListener extends c_2 {
    final RelationGalleryActivity_ViewBinding binding;
    final RelationGalleryActivity activity;

    RelationGalleryPrevClickListener(RelationGalleryActivity_ViewBinding binding, RelationGalleryActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void a(View view) {
        activity.onFollowingPrevClicked();
    }
}
