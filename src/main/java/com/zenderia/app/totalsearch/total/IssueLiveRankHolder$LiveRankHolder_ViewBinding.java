/*
 * Wires a LiveRankHolder to its layout. The constructor finds the four category filter views and
 * the ten rank title views in the source view, stores them in the holder's fields and attaches a
 * click listener to each filter view. Butter Knife's Utils.findRequiredView and
 * findRequiredViewAsType throw IllegalStateException when an id is missing, so a layout lacking
 * any of these ids fails at construction rather than later. unbind undoes all of this once: it
 * nulls the holder's fields, detaches the four listeners and drops its own view references, and a
 * second call throws.
 */
package com.zenderia.app.totalsearch.total;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderia.app.R;

public final class IssueLiveRankHolder$LiveRankHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here marks the binding as already cleared.
   */
  private IssueLiveRankHolder.LiveRankHolder target;

  /**
   * The filter views are kept here as well as in the holder so unbind can still remove their
   * listeners after the holder's fields have been cleared.
   */
  private View totalView;

  private View sisaView;

  private View entertainerView;

  private View sportsView;

  @UiThread
  public IssueLiveRankHolder$LiveRankHolder_ViewBinding(IssueLiveRankHolder.LiveRankHolder target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.total_search_live_total, "field 'mTotal' and method 'onFilterClick'");
    target.mTotal = view;
    totalView = view;
    view.setOnClickListener(new LiveRankFilterClickListener1(this, target));
    view = Utils.findRequiredView(source, R.id.total_search_live_sisa, "field 'mActualities' and method 'onFilterClick'");
    target.mActualities = view;
    sisaView = view;
    view.setOnClickListener(new LiveRankFilterClickListener2(this, target));
    view = Utils.findRequiredView(source, R.id.total_search_live_entertainer, "field 'mEntertainer' and method 'onFilterClick'");
    target.mEntertainer = view;
    entertainerView = view;
    view.setOnClickListener(new LiveRankFilterClickListener3(this, target));
    view = Utils.findRequiredView(source, R.id.total_search_live_sports, "field 'mSports' and method 'onFilterClick'");
    target.mSports = view;
    sportsView = view;
    view.setOnClickListener(new LiveRankFilterClickListener4(this, target));
    // The ten rank rows become one array in id order, rank0 to rank9, so index i in mRankTitles is
    // the i-th ranked row; each lookup throws on a missing view, so no entry is null here.
    target.mRankTitles = Utils.arrayFilteringNull(Utils.findRequiredViewAsType(source, R.id.total_search_live_rank0, "field 'mRankTitles'", TextView.class), Utils.findRequiredViewAsType(source, R.id.total_search_live_rank1, "field 'mRankTitles'", TextView.class), Utils.findRequiredViewAsType(source, R.id.total_search_live_rank2, "field 'mRankTitles'", TextView.class), Utils.findRequiredViewAsType(source, R.id.total_search_live_rank3, "field 'mRankTitles'", TextView.class), Utils.findRequiredViewAsType(source, R.id.total_search_live_rank4, "field 'mRankTitles'", TextView.class), Utils.findRequiredViewAsType(source, R.id.total_search_live_rank5, "field 'mRankTitles'", TextView.class), Utils.findRequiredViewAsType(source, R.id.total_search_live_rank6, "field 'mRankTitles'", TextView.class), Utils.findRequiredViewAsType(source, R.id.total_search_live_rank7, "field 'mRankTitles'", TextView.class), Utils.findRequiredViewAsType(source, R.id.total_search_live_rank8, "field 'mRankTitles'", TextView.class), Utils.findRequiredViewAsType(source, R.id.total_search_live_rank9, "field 'mRankTitles'", TextView.class));
  }

  @Override
  public void unbind() {
    IssueLiveRankHolder.LiveRankHolder target = this.target;
    // The null check makes unbind single-use, so clearing twice fails loudly instead of touching
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTotal = null;
    target.mActualities = null;
    target.mEntertainer = null;
    target.mSports = null;
    target.mRankTitles = null;

    totalView.setOnClickListener(null);
    totalView = null;
    sisaView.setOnClickListener(null);
    sisaView = null;
    entertainerView.setOnClickListener(null);
    entertainerView = null;
    sportsView.setOnClickListener(null);
    sportsView = null;
  }
}
