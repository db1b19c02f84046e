/*
 * Forwards a debounced tap on the default-image view to GalleryInfoDefView.onDefaultImageClicked,
 * which opens the default image settings and may finish the host activity.
 */
package com.zenderia.app.gallery.info;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class DefaultImageClickListener extends DebouncingOnClickListener {
    final GalleryInfoDefView_ViewBinding binding;
    final GalleryInfoDefView view;

    DefaultImageClickListener(GalleryInfoDefView_ViewBinding binding, GalleryInfoDefView view) {
        super();
        this.binding = binding;
        this.view = view;
    }

    @Override
    public void doClick(View v) {
        this.view.onDefaultImageClicked();
    }
}
