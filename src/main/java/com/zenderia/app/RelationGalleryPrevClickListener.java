/*
 * Sends a debounced click on its bound view to the relation gallery activity's following-previous
 * handler. It keeps both the binding and the activity for its lifetime.
 */
package com.zenderia.app;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RelationGalleryPrevClickListener extends DebouncingOnClickListener {
    final RelationGalleryActivity_ViewBinding binding;
    final RelationGalleryActivity activity;

    RelationGalleryPrevClickListener(RelationGalleryActivity_ViewBinding binding, RelationGalleryActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        activity.onFollowingPrevClicked();
    }
}
