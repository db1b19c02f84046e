package com.zenderia.app;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenderia.app.view.DcToolbar;
import com.zenderia.app.view.RotateLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Binds the read screen's list, coordinator, full-screen video container, refresh, to-top button and
 * toolbar, and its three clicks: the full-screen container, the title, to top.
 */
public class PostReadActivity_ViewBinding implements Unbinder {
  private PostReadActivity target;

  private View viewFullScreen;
  private View viewTitle;
  private View viewToTop;

  @UiThread
  public PostReadActivity_ViewBinding(PostReadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PostReadActivity_ViewBinding(PostReadActivity target, View source) {
    this.target = target;

    target.mContentRecycler = Utils.findRequiredViewAsType(source, R.id.post_read_recycler, "field 'mContentRecycler'", RecyclerView.class);
    target.mCoordinator = Utils.findRequiredView(source, R.id.post_read_coordinator, "field 'mCoordinator'");
    View view = Utils.findRequiredView(source, R.id.post_read_fullscreen_container, "field 'mFullScreenContainer' and method 'onFullScreenContainer'");
    target.mFullScreenContainer = Utils.castView(view, R.id.post_read_fullscreen_container, "field 'mFullScreenContainer'", RotateLayout.class);
    viewFullScreen = view;
    view.setOnClickListener(new FullScreenClickListener(this, target));
    target.mFullScreenParent = Utils.findRequiredView(source, R.id.post_read_fullscreen_parent, "field 'mFullScreenParent'");
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.post_read_refresh, "field 'mRefresh'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.post_read_to_top, "field 'mToTop' and method 'onToTopClicked'");
    target.mToTop = view;
    viewToTop = view;
    view.setOnClickListener(new ToTopClickListener(this, target));
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.post_read_toolbar, "field 'mToolbar'", DcToolbar.class);
    view = Utils.findRequiredView(source, R.id.post_read_title, "method 'onTitleClicked'");
    viewTitle = view;
    view.setOnClickListener(new TitleClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    PostReadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentRecycler = null;
    target.mCoordinator = null;
    target.mFullScreenContainer = null;
    target.mFullScreenParent = null;
    target.mRefresh = null;
    target.mToTop = null;
    target.mToolbar = null;

    viewFullScreen.setOnClickListener(null);
    viewFullScreen = null;
    viewTitle.setOnClickListener(null);
    viewTitle = null;
    viewToTop.setOnClickListener(null);
    viewToTop = null;
  }
}
