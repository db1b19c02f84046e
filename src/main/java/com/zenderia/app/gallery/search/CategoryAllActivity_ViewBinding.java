/*
 * Connects CategoryAllActivity's toolbar and recycler fields to its layout, and sends clicks on
 * the search text to onSearchGallery through a debounced SearchClickListener. The one-argument
 * constructor searches the window's decor view. unbind clears both fields and detaches the click
 * listener.
 */
package com.zenderia.app.gallery.search;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderia.app.R;
import com.zenderia.app.view.DcToolbar;

public class CategoryAllActivity_ViewBinding implements Unbinder {
  private CategoryAllActivity target;

  private View searchView;

  @UiThread
  public CategoryAllActivity_ViewBinding(CategoryAllActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CategoryAllActivity_ViewBinding(CategoryAllActivity target, View source) {
    this.target = target;

    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.category_all_toolbar, "field 'mToolbar'", DcToolbar.class);
    target.mRecycler = Utils.findRequiredViewAsType(source, R.id.category_all_recycler, "field 'mRecycler'", RecyclerView.class);
    // The search view is kept in a field so that unbind can remove its listener, which holds a
    // reference to the activity.
    searchView = Utils.findRequiredView(source, R.id.category_all_search_text, "method 'onSearchGallery'");
    searchView.setOnClickListener(new SearchClickListener(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    CategoryAllActivity target = this.target;
    // Unbinding twice throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mRecycler = null;

    searchView.setOnClickListener(null);
    searchView = null;
  }
}
