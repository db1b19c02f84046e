/*
 * A debounced click listener that forwards each click it accepts to
 * NewGalleriesView.onGalleryClicked with the clicked view; the binding it receives is only stored.
 */
package com.zenderia.app.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class NewGalleriesClickListener extends DebouncingOnClickListener {
  final NewGalleriesView target;

  final NewGalleriesView_ViewBinding binding;

  NewGalleriesClickListener(NewGalleriesView_ViewBinding binding, NewGalleriesView target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View view) {
    target.onGalleryClicked(view);
  }
}
