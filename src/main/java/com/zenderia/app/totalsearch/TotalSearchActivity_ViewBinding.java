/*
 * Connects TotalSearchActivity's bound fields to views in its layout. It also attaches
 * editor-action and text-change listeners to the search field and click listeners to the to-top
 * and confirm buttons. Each required view is looked up by id and type-checked, so a missing or
 * mistyped view fails at construction with the description string in the error. The views that
 * carry listeners are kept in fields of their own, so unbind can detach those listeners after it
 * has nulled the activity's fields. unbind may run only once.
 */
package com.zenderia.app.totalsearch;

import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderia.app.R;
import com.zenderia.app.totalsearch.util.SearchResultViewPager;
import com.zenderia.app.view.ClearableEditText;
import com.zenderia.app.view.DcToolbar;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

/**
 * TotalSearchActivity 뷰 바인딩 클래스.
 */
public class TotalSearchActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which checks it to reject a second call.
   */
  private TotalSearchActivity activity;

  private View searchTextView;
  private TextWatcher searchTextWatcher;

  private View toTopView;

  private View confirmView;

  @UiThread
  public TotalSearchActivity_ViewBinding(TotalSearchActivity activity) {
    // The lookups search under the window's decor view.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public TotalSearchActivity_ViewBinding(TotalSearchActivity activity, View view) {
    this.activity = activity;

    activity.mVwToolbar = Utils.findRequiredViewAsType(view, R.id.total_search_toolbar, "field 'mVwToolbar'",
        DcToolbar.class);

    // Found untyped first because this view also receives the editor-action and text-change
    // listeners below; castView then checks that it is a ClearableEditText.
    View searchView = Utils.findRequiredView(view, R.id.total_search_search_text, "field 'mVwSearchText', method " +
            "'onSearchActionEntered', and method 'onSearchTextChanged'");
    activity.mVwSearchText = Utils.castView(searchView, R.id.total_search_search_text, "field " +
            "'mVwSearchText'", ClearableEditText.class);

    // Saved because unbind nulls activity.mVwSearchText before it removes this view's listeners.
    searchTextView = searchView;

    TextView searchText = (TextView)searchView;

    searchText.setOnEditorActionListener(new SearchEditorActionListener(this, activity));

    // The watcher is kept so that unbind can remove exactly this instance.
    searchTextWatcher = new SearchTextWatcher(this, activity);
    searchText.addTextChangedListener(searchTextWatcher);

    activity.mVwTabLayout = Utils.findRequiredViewAsType(view, R.id.total_search_tab, "field 'mVwTabLayout'", TabLayout
        .class);
    activity.mVwViewPager = Utils.findRequiredViewAsType(view, R.id.total_search_viewpager, "field 'mVwViewPager'",
        SearchResultViewPager.class);
    activity.mVwContentParent = Utils.findRequiredViewAsType(view, R.id.total_search_content_parent, "field " +
            "'mVwContentParent'", CoordinatorLayout.class);
    activity.mVwTabContainer = Utils.findRequiredViewAsType(view, R.id.total_search_tab_container, "field " +
            "'mVwTabContainer'", AppBarLayout.class);
    activity.mVwAutoRecycler = Utils.findRequiredViewAsType(view, R.id.total_search_auto_recycler, "field " +
            "'mVwAutoRecycler'", RecyclerView.class);
    activity.mVwRecentRecycler = Utils.findRequiredViewAsType(view, R.id.total_search_recent_recycler, "field " +
            "'mVwRecentRecycler'", RecyclerView.class);
    activity.mVwAutoProgress = Utils.findRequiredView(view, R.id.total_search_auto_progress, "field " +
        "'mVwAutoProgress'");

    View toTop = Utils.findRequiredView(view, R.id.total_search_to_top, "field 'mVwToTop' and method 'goToTop'");
    activity.mVwToTop = toTop;

    // Saved so that unbind can clear the click listener after activity.mVwToTop is nulled.
    toTopView = toTop;
    toTop.setOnClickListener(new GoToTopClickListener(this, activity));

    activity.mVwToTopIc = Utils.findRequiredViewAsType(view, R.id.total_search_to_top_ic, "field 'mVwToTopIc'",
        ImageView.class);

    // The confirm button has no field in the activity; only its click listener is bound.
    confirmView = Utils.findRequiredView(view, R.id.total_search_search_confirm, "method 'onConfirmClick'");
    confirmView.setOnClickListener(new ConfirmClickListener(this, activity));
  }

  @Override
  @CallSuper
  public void unbind() {
    TotalSearchActivity activity = this.activity;

    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }

    // Nulled first, so a second unbind hits the check above.
    this.activity = null;

    activity.mVwToolbar = null;
    activity.mVwSearchText = null;
    activity.mVwTabLayout = null;
    activity.mVwViewPager = null;
    activity.mVwContentParent = null;
    activity.mVwTabContainer = null;
    activity.mVwAutoRecycler = null;
    activity.mVwRecentRecycler = null;
    activity.mVwAutoProgress = null;
    activity.mVwToTop = null;
    activity.mVwToTopIc = null;

    ((TextView)searchTextView).setOnEditorActionListener(null);
    ((TextView)searchTextView).removeTextChangedListener(searchTextWatcher);

    searchTextWatcher = null;
    searchTextView = null;

    // The saved view references are used here because the activity's fields were already nulled
    // above.
    toTopView.setOnClickListener(null);
    toTopView = null;

    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
