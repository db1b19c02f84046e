/*
 * Binds the six today-issue TextViews of a TodayIssueHolder into its mTodayIssues array, in id
 * order today0 to today5, failing with IllegalStateException at construction if any id is absent
 * from the layout. unbind clears the array once and throws if called again.
 */
package com.zenderia.app.totalsearch.total;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderia.app.R;

public final class IssueLiveRankHolder$TodayIssueHolder_ViewBinding implements Unbinder {
  private IssueLiveRankHolder.TodayIssueHolder target;

  @UiThread
  public IssueLiveRankHolder$TodayIssueHolder_ViewBinding(IssueLiveRankHolder.TodayIssueHolder target,
      View source) {
    this.target = target;

    // Array order follows the ids, so index i in onBindViewHolder fills the i-th issue row.
    target.mTodayIssues = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.total_Search_today0, "field 'mTodayIssues'", TextView.class), Utils.findRequiredViewAsType(source, R.id.total_Search_today1, "field 'mTodayIssues'", TextView.class), Utils.findRequiredViewAsType(source, R.id.total_Search_today2, "field 'mTodayIssues'", TextView.class), Utils.findRequiredViewAsType(source, R.id.total_Search_today3, "field 'mTodayIssues'", TextView.class), Utils.findRequiredViewAsType(source, R.id.total_Search_today4, "field 'mTodayIssues'", TextView.class), Utils.findRequiredViewAsType(source, R.id.total_Search_today5, "field 'mTodayIssues'", TextView.class));
  }

  @Override
  public void unbind() {
    IssueLiveRankHolder.TodayIssueHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTodayIssues = null;
  }
}
