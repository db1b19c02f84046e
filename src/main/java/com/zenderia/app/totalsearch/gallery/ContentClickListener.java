/*
 * Routes clicks on a gallery row's text view to TotalGalleryContentHolder.onClicked. The
 * debouncing base class filters out rapid repeat clicks before doClick runs.
 */
package com.zenderia.app.totalsearch.gallery;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ContentClickListener extends DebouncingOnClickListener {
  final TotalGalleryContentHolder_ViewBinding binding;

  final TotalGalleryContentHolder holder;

  ContentClickListener(TotalGalleryContentHolder_ViewBinding binding, TotalGalleryContentHolder holder) {
    this.binding = binding;
    this.holder = holder;
  }

  @Override
  public void doClick(View v) {
    holder.onClicked();
  }
}
