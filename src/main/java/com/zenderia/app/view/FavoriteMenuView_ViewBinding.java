/*
 * Connects a FavoriteMenuView to the views of its inflated layout and to two click handlers, and
 * later undoes both. The constructor looks up each required view inside source and casts the ones
 * that need a specific type. It assigns them to the target's fields and attaches listener objects
 * to the title and config views. Those two views are also kept in this binding so unbind can
 * detach their listeners after the target's fields are cleared. unbind works only once.
 */
package com.zenderia.app.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderia.app.R;
import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

public class FavoriteMenuView_ViewBinding implements Unbinder {
  private FavoriteMenuView target;

  private View titleView2131296788;

  private View configView2131296781;

  @UiThread
  public FavoriteMenuView_ViewBinding(FavoriteMenuView target) {
    // With no separate source, views are searched within the target view's own hierarchy.
    this(target, target);
  }

  @UiThread
  public FavoriteMenuView_ViewBinding(final FavoriteMenuView target, View source) {
    this.target = target;

    View view;
    target.mPager = Utils.findRequiredViewAsType(source, R.id.paging_menu_content, "field 'mPager'", RecyclerViewPager.class);
    target.mPanel = Utils.findRequiredView(source, R.id.paging_menu_panel, "field 'mPanel'");
    // The title is both a field and a click source, so it is found once untyped and then cast.
    view = Utils.findRequiredView(source, R.id.paging_menu_title, "field 'mTitle' and method 'onOpenerClicked'");
    target.mTitle = Utils.castView(view, R.id.paging_menu_title, "field 'mTitle'", MenuTitleView.class);
    titleView2131296788 = view;
    view.setOnClickListener(new OpenerClickListener2(this, target));
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.paging_menu_indicator, "field 'mIndicator'", MenuPageIndicator.class);
    target.mStateAnnounce = Utils.findRequiredViewAsType(source, R.id.paging_menu_state_announce, "field 'mStateAnnounce'", StateAnnounceView.class);
    view = Utils.findRequiredView(source, R.id.indicator_config, "method 'onConfigClicked'");
    configView2131296781 = view;
    view.setOnClickListener(new ConfigClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    FavoriteMenuView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.mPanel = null;
    target.mTitle = null;
    target.mIndicator = null;
    target.mStateAnnounce = null;

    titleView2131296788.setOnClickListener(null);
    titleView2131296788 = null;
    configView2131296781.setOnClickListener(null);
    configView2131296781 = null;
  }
}
