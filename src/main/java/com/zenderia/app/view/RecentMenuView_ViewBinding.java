/*
 * Wires a RecentMenuView to its layout: the two-argument constructor finds the pager, panel, title
 * and indicator under source and stores them in the target's fields, and unbind() sets them back
 * to null. The title view is also kept in titleView, so that unbind can remove the click listener
 * it was given.
 */
package com.zenderia.app.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderia.app.R;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

/**
 * Binds RecentMenuView's views and its title's click (OpenerClickListener). unbind() undoes this
 * and may run only once.
 */
public class RecentMenuView_ViewBinding implements Unbinder {
  private RecentMenuView target;

  private View titleView;

  @UiThread
  public RecentMenuView_ViewBinding(RecentMenuView target) {
    // The view is its own source, so the lookups search its own children.
    this(target, target);
  }

  @UiThread
  public RecentMenuView_ViewBinding(final RecentMenuView target, View source) {
    this.target = target;

    View view;
    target.mPager = Utils.findRequiredViewAsType(source, R.id.paging_menu_content, "field 'mPager'", RecyclerViewPager.class);
    target.mPanel = Utils.findRequiredView(source, R.id.paging_menu_panel, "field 'mPanel'");
    // One lookup serves both the mTitle field and the click handler, so the message names both of
    // the members that need this id.
    view = Utils.findRequiredView(source, R.id.paging_menu_title, "field 'mTitle' and method 'onOpenerClicked'");
    target.mTitle = Utils.castView(view, R.id.paging_menu_title, "field 'mTitle'", MenuTitleView.class);
    titleView = view;
    view.setOnClickListener(new OpenerClickListener(this, target));
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.paging_menu_indicator, "field 'mIndicator'", MenuPageIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecentMenuView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.mPanel = null;
    target.mTitle = null;
    target.mIndicator = null;

    // Removing the listener stops taps on the title from reaching a target whose fields are now
    // null.
    titleView.setOnClickListener(null);
    titleView = null;
  }
}
