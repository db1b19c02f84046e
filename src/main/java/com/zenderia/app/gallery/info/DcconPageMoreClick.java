/*
 * Forwards a click on the bound view to the page holder's onMore, once the debouncing base class
 * has let it through and filtered rapid repeat clicks.
 */
package com.zenderia.app.gallery.info;

import android.view.View;

class DcconPageMoreClick extends butterknife.internal.DebouncingOnClickListener {
  final GalleryInfoActivity$DcconPageHolder_ViewBinding binding;

  final GalleryInfoActivity.DcconPageHolder holder;

  DcconPageMoreClick(GalleryInfoActivity$DcconPageHolder_ViewBinding binding, GalleryInfoActivity.DcconPageHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    this.holder.onMore(view);
  }
}
