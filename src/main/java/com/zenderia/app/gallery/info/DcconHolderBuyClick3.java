/*
 * Forwards a click on the bound view to the holder's onBuyClicked, once the debouncing base class
 * has let it through and filtered rapid repeat clicks.
 */
package com.zenderia.app.gallery.info;

import android.view.View;

class DcconHolderBuyClick3 extends butterknife.internal.DebouncingOnClickListener {
  final GalleryInfoActivity$DcconHolder_ViewBinding binding;

  final GalleryInfoActivity.DcconHolder holder;

  DcconHolderBuyClick3(GalleryInfoActivity$DcconHolder_ViewBinding binding, GalleryInfoActivity.DcconHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View view) {
    this.holder.onBuyClicked(view);
  }
}
