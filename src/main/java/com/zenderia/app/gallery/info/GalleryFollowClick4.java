/*
 * Forwards a click on the bound view, once the debouncing base class lets it through, to the
 * gallery page holder's onFollowGalleryClicked with that view.
 */
package com.zenderia.app.gallery.info;

import android.view.View;

class GalleryFollowClick4 extends butterknife.internal.DebouncingOnClickListener {
  final GalleryInfoActivity$GalleryPageHolder_ViewBinding binding;

  final GalleryInfoActivity.GalleryPageHolder holder;

  GalleryFollowClick4(GalleryInfoActivity$GalleryPageHolder_ViewBinding binding, GalleryInfoActivity.GalleryPageHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    this.holder.onFollowGalleryClicked(view);
  }
}
