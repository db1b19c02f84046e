/*
 * Passes a debounced tap to GalleryPageHolder.onFollowGalleryClicked together with the view that
 * was tapped; the binding and target holder are fixed at construction.
 */
package com.zenderia.app.gallery.info;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FollowGalleryClickListener extends DebouncingOnClickListener {
    final GalleryInfoActivity$GalleryPageHolder_ViewBinding binding;
    final GalleryInfoActivity.GalleryPageHolder holder;

    FollowGalleryClickListener(GalleryInfoActivity$GalleryPageHolder_ViewBinding binding, GalleryInfoActivity.GalleryPageHolder holder) {
        super();
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View v) {
        this.holder.onFollowGalleryClicked(v);
    }
}
