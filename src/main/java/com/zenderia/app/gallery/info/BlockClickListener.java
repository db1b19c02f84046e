/*
 * Forwards a debounced tap on the block view to GalleryInfoDefView.onBlockClicked;
 * GalleryInfoDefView_ViewBinding creates one when it binds and keeps the view it serves.
 */
package com.zenderia.app.gallery.info;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class BlockClickListener extends DebouncingOnClickListener {
    final GalleryInfoDefView_ViewBinding binding;
    final GalleryInfoDefView view;

    BlockClickListener(GalleryInfoDefView_ViewBinding binding, GalleryInfoDefView view) {
        super();
        this.binding = binding;
        this.view = view;
    }

    @Override
    public void doClick(View v) {
        this.view.onBlockClicked();
    }
}
