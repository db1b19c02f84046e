/*
 * Debounced click listener that calls GalleryPageHolder.onFollowGalleryClicked and passes on the
 * tapped view; it holds the holder's binding and the holder it forwards to.
 */
package com.zenderia.app.gallery.info;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FollowGalleryButtonListener extends DebouncingOnClickListener {
    final GalleryInfoActivity$GalleryPageHolder_ViewBinding binding;
    final GalleryInfoActivity.GalleryPageHolder holder;

    FollowGalleryButtonListener(GalleryInfoActivity$GalleryPageHolder_ViewBinding binding, GalleryInfoActivity.GalleryPageHolder holder) {
        super();
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View v) {
        this.holder.onFollowGalleryClicked(v);
    }
}
