/*
 * Forwards a debounced tap on the copy button to GalleryInfoDefView.onCopyClicked, which copies
 * the gallery URL; the view binding attaches it during construction.
 */
package com.zenderia.app.gallery.info;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CopyClickListener extends DebouncingOnClickListener {
    final GalleryInfoDefView_ViewBinding binding;
    final GalleryInfoDefView view;

    CopyClickListener(GalleryInfoDefView_ViewBinding binding, GalleryInfoDefView view) {
        super();
        this.binding = binding;
        this.view = view;
    }

    @Override
    public void doClick(View v) {
        this.view.onCopyClicked();
    }
}
