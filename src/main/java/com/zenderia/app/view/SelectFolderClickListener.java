/*
 * Click listener whose doClick forwards each click let through by the debouncing base class to
 * SelectFolderView.changeFolder on the view given at construction.
 */
package com.zenderia.app.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SelectFolderClickListener extends DebouncingOnClickListener {
  final SelectFolderView_ViewBinding binding;

  final SelectFolderView view;

  SelectFolderClickListener(SelectFolderView_ViewBinding binding, SelectFolderView view) {
    super();
    this.binding = binding;
    this.view = view;
  }

  @Override
  public void doClick(View v) {
    view.changeFolder();
  }
}
