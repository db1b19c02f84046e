/*
 * TextWatcher binding for the search box: Android calls all three methods on every edit, and only
 * onTextChanged acts, passing the text, start, before and count straight to onSearchTextChanged.
 * For example, typing one letter at the end of "ab" gives start 2, before 0, count 1.
 */
package com.zenderia.app.totalsearch;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Forwards each change of the search box's text to onSearchTextChanged.
 */
final class SearchTextWatcher implements TextWatcher {
  final TotalSearchActivity_ViewBinding binding;

  final TotalSearchActivity activity;

  SearchTextWatcher(TotalSearchActivity_ViewBinding binding, TotalSearchActivity activity) {
    this.binding = binding;
    this.activity = activity;
  }

  @Override
  public void beforeTextChanged(CharSequence text, int start, int count, int after) {
  }

  @Override
  public void onTextChanged(CharSequence text, int start, int before, int count) {
    activity.onSearchTextChanged(text, start, before, count);
  }

  @Override
  public void afterTextChanged(Editable text) {
  }
}
