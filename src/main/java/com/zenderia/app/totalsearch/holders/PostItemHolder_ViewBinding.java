/*
 * Fills the four text fields of a PostItemHolder from a row view and clears them again on unbind.
 * The binding holds on to the holder only until unbind runs.
 */
package com.zenderia.app.totalsearch.holders;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderia.app.R;

public class PostItemHolder_ViewBinding implements Unbinder {
  private PostItemHolder target;

  @UiThread
  public PostItemHolder_ViewBinding(PostItemHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent or the view there is not a
    // TextView, so a layout mismatch shows up when the holder is built.
    target.mSubject = Utils.findRequiredViewAsType(source, R.id.total_post_subject, "field 'mSubject'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.total_post_content, "field 'mContent'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.total_post_date, "field 'mDate'", TextView.class);
    target.mGallery = Utils.findRequiredViewAsType(source, R.id.total_post_gallery, "field 'mGallery'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Clearing target first makes a second unbind throw instead of nulling the fields again.
    PostItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubject = null;
    target.mContent = null;
    target.mDate = null;
    target.mGallery = null;
  }
}
