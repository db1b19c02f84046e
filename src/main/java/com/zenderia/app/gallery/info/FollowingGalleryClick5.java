/*
 * Forwards a click on the bound view, once the debouncing base class lets it through, to the
 * gallery page holder's onFollowingGalleryClicked with that view.
 */
package com.zenderia.app.gallery.info;

import android.view.View;

class FollowingGalleryClick5 extends butterknife.internal.DebouncingOnClickListener {
  final GalleryInfoActivity$GalleryPageHolder_ViewBinding binding;

  final GalleryInfoActivity.GalleryPageHolder holder;

  FollowingGalleryClick5(GalleryInfoActivity$GalleryPageHolder_ViewBinding binding, GalleryInfoActivity.GalleryPageHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    this.holder.onFollowingGalleryClicked(view);
  }
}
