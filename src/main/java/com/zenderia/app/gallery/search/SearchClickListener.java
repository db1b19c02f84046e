/*
 * Forwards clicks on the category screen's search text to CategoryAllActivity.onSearchGallery; the
 * debouncing base class drops rapid repeat clicks before doClick runs.
 */
package com.zenderia.app.gallery.search;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchClickListener extends DebouncingOnClickListener {
  final CategoryAllActivity_ViewBinding binding;

  final CategoryAllActivity activity;

  SearchClickListener(CategoryAllActivity_ViewBinding binding,
      CategoryAllActivity activity) {
    super();

    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onSearchGallery();
  }
}
