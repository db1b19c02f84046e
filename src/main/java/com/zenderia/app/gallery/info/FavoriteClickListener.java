/*
 * Forwards a debounced tap on the favorite view to GalleryInfoDefView.onFavoriteClicked, which
 * toggles the gallery's favorite state when a manager exists.
 */
package com.zenderia.app.gallery.info;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FavoriteClickListener extends DebouncingOnClickListener {
    final GalleryInfoDefView_ViewBinding binding;
    final GalleryInfoDefView view;

    FavoriteClickListener(GalleryInfoDefView_ViewBinding binding, GalleryInfoDefView view) {
        super();
        this.binding = binding;
        this.view = view;
    }

    @Override
    public void doClick(View v) {
        this.view.onFavoriteClicked();
    }
}
