/*
 * Routes a debounced click to RelationGalleryActivity.onFollowPrevClicked, which takes no view
 * argument.
 */
package com.zenderia.app;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RelationFollowPrevListener extends DebouncingOnClickListener {
  final RelationGalleryActivity_ViewBinding binding;

  final RelationGalleryActivity activity;

  RelationFollowPrevListener(RelationGalleryActivity_ViewBinding binding,
      RelationGalleryActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  /**
   * The base class blocks repeat clicks until its posted re-enable runs, so rapid taps step back
   * once.
   */
  @Override
  public void doClick(View view) {
    activity.onFollowPrevClicked();
  }
}
