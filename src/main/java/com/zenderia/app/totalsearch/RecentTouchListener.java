/*
 * onInterceptTouchEvent sees each touch before the RecyclerView's rows. It reacts only to
 * ACTION_DOWN, so a drag hides the keyboard once rather than on every move event, and it always
 * returns false so the list keeps scrolling and clicking.
 */
package com.zenderia.app.totalsearch;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.zenderia.app.totalsearch.util.EmptyTouchListener;
import com.zenderia.app.util.KeyboardUtils;

/**
 * Hides the keyboard when a touch starts on the recent searches, and leaves the touch to the list.
 */
final class RecentTouchListener extends EmptyTouchListener {
  final TotalSearchActivity activity;

  RecentTouchListener(TotalSearchActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
    if (MotionEvent.ACTION_DOWN == event.getAction()) {
      KeyboardUtils.hideKeyboard(activity);
    }
    return false;
  }
}
