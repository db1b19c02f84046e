/*
 * Wires RelationGalleryActivity's annotated view fields and arrow click handlers to views in its
 * layout, and undoes that on unbind. ButterKnife.bind constructs it in onCreate after
 * setContentView. The constructor looks up each required view, assigns it to the activity field
 * and attaches a listener object to each of the four arrows, keeping those arrow views. unbind
 * clears every field and listener and may run only once.
 */
package com.zenderia.app;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

public class RelationGalleryActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the binding as cleared.
   */
  private RelationGalleryActivity target;

  /**
   * Kept only so unbind can remove the click listener set in the constructor.
   */
  private View followingPrevView;

  private View followingNextView;

  private View followPrevView;

  private View followNextView;

  @UiThread
  public RelationGalleryActivity_ViewBinding(RelationGalleryActivity target) {
    // Binds against the window's decor view, so the content view must already be set or every
    // required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RelationGalleryActivity_ViewBinding(final RelationGalleryActivity target, View source) {
    this.target = target;

    View view;
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.relation_gallery_toolbar, "field 'mToolbar'", Toolbar.class);
    target.mFollowingTitle = Utils.findRequiredViewAsType(source, R.id.relation_gallery_following_title, "field 'mFollowingTitle'", TextView.class);
    target.mFollowingDesc = Utils.findRequiredViewAsType(source, R.id.relation_gallery_following_desc, "field 'mFollowingDesc'", TextView.class);
    target.mFollowingPager = Utils.findRequiredViewAsType(source, R.id.relation_gallery_following_pager, "field 'mFollowingPager'", RecyclerViewPager.class);
    target.mFollowingPage = Utils.findRequiredViewAsType(source, R.id.relation_gallery_following_page, "field 'mFollowingPage'", TextView.class);
    target.mFollowingEmpty = Utils.findRequiredView(source, R.id.relation_gallery_following_empty, "field 'mFollowingEmpty'");
    target.mFollowingControls = Utils.findRequiredView(source, R.id.relation_gallery_following_controls, "field 'mFollowingControls'");
    target.mFollowTitle = Utils.findRequiredViewAsType(source, R.id.relation_gallery_follow_title, "field 'mFollowTitle'", TextView.class);
    target.mFollowDesc = Utils.findRequiredViewAsType(source, R.id.relation_gallery_follow_desc, "field 'mFollowDesc'", TextView.class);
    target.mFollowPager = Utils.findRequiredViewAsType(source, R.id.relation_gallery_follow_pager, "field 'mFollowPager'", RecyclerViewPager.class);
    target.mFollowPage = Utils.findRequiredViewAsType(source, R.id.relation_gallery_follow_page, "field 'mFollowPage'", TextView.class);
    target.mFollowEmpty = Utils.findRequiredView(source, R.id.relation_gallery_follow_empty, "field 'mFollowEmpty'");
    target.mFollowControls = Utils.findRequiredView(source, R.id.relation_gallery_follow_controls, "field 'mFollowControls'");
    target.mProgress = Utils.findRequiredView(source, R.id.relation_gallery_progress, "field 'mProgress'");
    target.mScroll = Utils.findRequiredView(source, R.id.relation_gallery_scroll, "field 'mScroll'");
    // The arrow ids are looked up here for the click listeners and again below for the arrow
    // arrays; both lookups find the same views in source.
    view = Utils.findRequiredView(source, R.id.relation_gallery_following_prev, "method 'onFollowingPrevClicked'");
    followingPrevView = view;
    view.setOnClickListener(new RelationGalleryPrevClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.relation_gallery_following_next, "method 'onFollowingNextClicked'");
    followingNextView = view;
    view.setOnClickListener(new RelationFollowingNextListener(this, target));
    view = Utils.findRequiredView(source, R.id.relation_gallery_follow_prev, "method 'onFollowPrevClicked'");
    followPrevView = view;
    view.setOnClickListener(new RelationFollowPrevListener(this, target));
    view = Utils.findRequiredView(source, R.id.relation_gallery_follow_next, "method 'onFollowNextClicked'");
    followNextView = view;
    view.setOnClickListener(new RelationFollowNextListener(this, target));
    // arrayFilteringNull builds each two-element array in prev, next order, dropping null entries.
    target.mFollowingArrows = Utils.arrayFilteringNull(Utils.findRequiredView(source, R.id.relation_gallery_following_prev, "field 'mFollowingArrows'"), Utils.findRequiredView(source, R.id.relation_gallery_following_next, "field 'mFollowingArrows'"));
    target.mFollowArrows = Utils.arrayFilteringNull(Utils.findRequiredView(source, R.id.relation_gallery_follow_prev, "field 'mFollowArrows'"), Utils.findRequiredView(source, R.id.relation_gallery_follow_next, "field 'mFollowArrows'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    RelationGalleryActivity target = this.target;
    // A second call throws, so callers drop their Unbinder after one call, as the activity's
    // onDestroy does.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With the fields nulled, a null check such as the one on mProgress in loadData can tell that
    // the views are gone.
    target.mToolbar = null;
    target.mFollowingTitle = null;
    target.mFollowingDesc = null;
    target.mFollowingPager = null;
    target.mFollowingPage = null;
    target.mFollowingEmpty = null;
    target.mFollowingControls = null;
    target.mFollowTitle = null;
    target.mFollowDesc = null;
    target.mFollowPager = null;
    target.mFollowPage = null;
    target.mFollowEmpty = null;
    target.mFollowControls = null;
    target.mProgress = null;
    target.mScroll = null;
    target.mFollowingArrows = null;
    target.mFollowArrows = null;

    // Clearing the listeners keeps these views from holding the listener objects, which were
    // constructed with the activity.
    followingPrevView.setOnClickListener(null);
    followingPrevView = null;
    followingNextView.setOnClickListener(null);
    followingNextView = null;
    followPrevView.setOnClickListener(null);
    followPrevView = null;
    followNextView.setOnClickListener(null);
    followNextView = null;
  }
}
