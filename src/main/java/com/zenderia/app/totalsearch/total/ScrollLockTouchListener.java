/*
 * Locks the outer scroll container while a touch lands on the issue-live ranking row and unlocks
 * it when a finger lifts. A down event over that row disables container scrolling, and any up
 * event re-enables it. The method returns false in every path but one, so the list keeps handling
 * its own touches.
 */
package com.zenderia.app.totalsearch.total;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.zenderia.app.totalsearch.TotalSearchActivity;
import com.zenderia.app.totalsearch.util.EmptyTouchListener;

class ScrollLockTouchListener extends EmptyTouchListener {
  final TotalMainFragment fragment;

  ScrollLockTouchListener(TotalMainFragment fragment) {
    super();
    this.fragment = fragment;
  }

  @Override
  public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent event) {
    if (MotionEvent.ACTION_DOWN == event.getAction()) {
      View view = recyclerView.findChildViewUnder(event.getX(), event.getY());
      if (view != null) {
        int position = recyclerView.getChildAdapterPosition(view);
        // A touched child with no adapter position makes the list intercept the whole gesture by
        // returning true.
        if (RecyclerView.NO_POSITION == position) {
          return true;
        }
        if (TotalSearchAdapter.TYPE_ISSUE_LIVE == fragment.adapter.getItemViewType(position)) {
          TotalSearchActivity activity = (TotalSearchActivity) fragment.getActivity();
          if (activity == null)
            return false;
          activity.getScrollContainer().setScrollEnable(false);
        }
      }
    } else if (MotionEvent.ACTION_UP == event.getAction()) {
      TotalSearchActivity activity = (TotalSearchActivity) fragment.getActivity();
      if (activity == null)
        return false;
      activity.getScrollContainer().setScrollEnable(true);
    }

    return false;
  }
}
