/*
 * Passes a debounced tap, with its view, to GalleryPageHolder.onFollowingGalleryClicked; the
 * holder binding and the holder are both set once in the constructor and never change.
 */
package com.zenderia.app.gallery.info;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FollowingGalleryClickListener extends DebouncingOnClickListener {
    final GalleryInfoActivity$GalleryPageHolder_ViewBinding binding;
    final GalleryInfoActivity.GalleryPageHolder holder;

    FollowingGalleryClickListener(GalleryInfoActivity$GalleryPageHolder_ViewBinding binding, GalleryInfoActivity.GalleryPageHolder holder) {
        super();
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public void doClick(View v) {
        this.holder.onFollowingGalleryClicked(v);
    }
}
