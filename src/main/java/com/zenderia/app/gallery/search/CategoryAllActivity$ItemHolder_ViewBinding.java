/*
 * Binds the two text views of a category row into CategoryAllActivity.ItemHolder and releases them
 * again: the constructor fills the holder's fields from the row view, and unbind clears them so
 * the holder no longer references those views.
 */
package com.zenderia.app.gallery.search;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderia.app.R;

public final class CategoryAllActivity$ItemHolder_ViewBinding implements Unbinder {
  private CategoryAllActivity.ItemHolder target;

  @UiThread
  public CategoryAllActivity$ItemHolder_ViewBinding(CategoryAllActivity.ItemHolder target,
      View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.category_item_name, "field 'mName'", TextView.class);
    target.mCount = Utils.findRequiredViewAsType(source, R.id.category_item_count, "field 'mCount'", TextView.class);
  }

  @Override
  public void unbind() {
    CategoryAllActivity.ItemHolder target = this.target;
    // A second call to unbind throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.mCount = null;
  }
}
