/*
 * Connects an IssueLiveRankHolder to its row layout. The constructor finds the pager, the two
 * header tabs, the bottom view and the timestamp in the source view, stores them in the holder and
 * attaches a click listener to each tab. A missing id makes Butter Knife's Utils lookups throw
 * IllegalStateException at construction. unbind clears the holder's fields, removes both tab
 * listeners and can run only once; a second call throws.
 */
package com.zenderia.app.totalsearch.total;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderia.app.R;
import com.lsjwzh.widget.recyclerviewpager.LoopRecyclerViewPager;

public class IssueLiveRankHolder_ViewBinding implements Unbinder {
  private IssueLiveRankHolder target;

  /**
   * Tab views are kept here so unbind can remove their listeners after the holder's fields are
   * nulled.
   */
  private View todayIssueView;

  private View liveRankView;

  @UiThread
  public IssueLiveRankHolder_ViewBinding(final IssueLiveRankHolder target, View source) {
    this.target = target;

    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.total_search_live_viewpager, "field 'mViewPager'", LoopRecyclerViewPager.class);
    View view;
    view = Utils.findRequiredView(source, R.id.total_search_today_show_issue, "field 'mTodayIssue' and method 'showIssue'");
    target.mTodayIssue = view;
    todayIssueView = view;
    view.setOnClickListener(new IssueClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.total_search_show_live_rank, "field 'mLiveRank' and method 'showRank'");
    target.mLiveRank = view;
    liveRankView = view;
    view.setOnClickListener(new RankClickListener(this, target));
    target.mDateBottomView = Utils.findRequiredView(source, R.id.total_search_live_search_view, "field 'mDateBottomView'");
    target.mTimestamp = Utils.findRequiredViewAsType(source, R.id.total_search_live_timestamp, "field 'mTimestamp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IssueLiveRankHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call hits the check above and throws.
    this.target = null;

    target.mViewPager = null;
    target.mTodayIssue = null;
    target.mLiveRank = null;
    target.mDateBottomView = null;
    target.mTimestamp = null;

    todayIssueView.setOnClickListener(null);
    todayIssueView = null;
    liveRankView.setOnClickListener(null);
    liveRankView = null;
  }
}
