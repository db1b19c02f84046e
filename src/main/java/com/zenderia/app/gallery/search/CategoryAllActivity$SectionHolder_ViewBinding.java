/*
 * Binds the header text view of the category list's section row into
 * CategoryAllActivity.SectionHolder, and unbind sets that field back to null so the holder drops
 * its reference to the view.
 */
package com.zenderia.app.gallery.search;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderia.app.R;

public final class CategoryAllActivity$SectionHolder_ViewBinding implements Unbinder {
  private CategoryAllActivity.SectionHolder target;

  @UiThread
  public CategoryAllActivity$SectionHolder_ViewBinding(CategoryAllActivity.SectionHolder target,
      View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.gallery_section_name, "field 'mName'", TextView.class);
  }

  @Override
  public void unbind() {
    CategoryAllActivity.SectionHolder target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
  }
}
