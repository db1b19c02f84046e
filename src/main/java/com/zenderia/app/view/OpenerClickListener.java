/*
 * Click listener whose doClick forwards each click let through by the debouncing base class to
 * RecentMenuView.onOpenerClicked on the view given at construction.
 */
package com.zenderia.app.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class OpenerClickListener extends DebouncingOnClickListener {
  final RecentMenuView_ViewBinding binding;

  final RecentMenuView view;

  OpenerClickListener(RecentMenuView_ViewBinding binding, RecentMenuView view) {
    super();
    this.binding = binding;
    this.view = view;
  }

  @Override
  public void doClick(View v) {
    view.onOpenerClicked();
  }
}
