/*
 * Page-change hook for the tab pager: it overrides only onPageSelected and drops the position, so
 * onPageChanged gets no index.
 */
package com.zenderia.app.totalsearch;

import com.zenderia.app.totalsearch.util.EmptyPageChangeListener;

/**
 * Tells the activity when another tab's page is selected.
 */
final class SearchPageChangeListener extends EmptyPageChangeListener {
  final TotalSearchActivity activity;

  SearchPageChangeListener(TotalSearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onPageSelected(int position) {
    activity.onPageChanged();
  }
}
