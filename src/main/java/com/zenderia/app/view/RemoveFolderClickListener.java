/*
 * Click listener whose doClick forwards each click let through by the debouncing base class to
 * RemoveFolderView.changeFolder on the view given at construction.
 */
package com.zenderia.app.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RemoveFolderClickListener extends DebouncingOnClickListener {
  final RemoveFolderView_ViewBinding binding;

  final RemoveFolderView view;

  RemoveFolderClickListener(RemoveFolderView_ViewBinding binding, RemoveFolderView view) {
    super();
    this.binding = binding;
    this.view = view;
  }

  @Override
  public void doClick(View v) {
    view.changeFolder();
  }
}
