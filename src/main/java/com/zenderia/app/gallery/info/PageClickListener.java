/*
 * Forwards a debounced tap on the page view to GalleryInfoDefView.onPageClicked, which, in a
 * GalleryInfoActivity, asks for a page and finishes with a positive pick.
 */
package com.zenderia.app.gallery.info;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PageClickListener extends DebouncingOnClickListener {
    final GalleryInfoDefView_ViewBinding binding;
    final GalleryInfoDefView view;

    PageClickListener(GalleryInfoDefView_ViewBinding binding, GalleryInfoDefView view) {
        super();
        this.binding = binding;
        this.view = view;
    }

    @Override
    public void doClick(View v) {
        this.view.onPageClicked();
    }
}
