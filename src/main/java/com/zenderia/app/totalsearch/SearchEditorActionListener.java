/*
 * Editor-action binding for the search box: the keyboard's action key reaches onEditorAction,
 * which returns whatever onSearchActionEntered returns. True marks the action handled, and false
 * lets the TextView apply its default.
 */
package com.zenderia.app.totalsearch;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * Forwards the search box's editor action to onSearchActionEntered.
 */
final class SearchEditorActionListener implements TextView.OnEditorActionListener {
  final TotalSearchActivity_ViewBinding binding;

  final TotalSearchActivity activity;

  SearchEditorActionListener(TotalSearchActivity_ViewBinding binding, TotalSearchActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
    return activity.onSearchActionEntered(view, actionId, event);
  }
}
