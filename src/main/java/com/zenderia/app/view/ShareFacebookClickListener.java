/*
 * Click listener whose doClick forwards each click let through by the debouncing base class to
 * ShareView.shareFacebook on the view given at construction.
 */
package com.zenderia.app.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ShareFacebookClickListener extends DebouncingOnClickListener {
  final ShareView_ViewBinding binding;

  final ShareView view;

  ShareFacebookClickListener(ShareView_ViewBinding binding, ShareView view) {
    super();
    this.binding = binding;
    this.view = view;
  }

  @Override
  public void doClick(View v) {
    view.shareFacebook();
  }
}
