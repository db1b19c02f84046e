/*
 * Forwards a debounced tap on the URL text to GalleryInfoDefView.onCopyClicked, the same handler
 * the copy button uses, so either view copies the URL.
 */
package com.zenderia.app.gallery.info;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class UrlCopyClickListener extends DebouncingOnClickListener {
    final GalleryInfoDefView_ViewBinding binding;
    final GalleryInfoDefView view;

    UrlCopyClickListener(GalleryInfoDefView_ViewBinding binding, GalleryInfoDefView view) {
        super();
        this.binding = binding;
        this.view = view;
    }

    @Override
    public void doClick(View v) {
        this.view.onCopyClicked();
    }
}
