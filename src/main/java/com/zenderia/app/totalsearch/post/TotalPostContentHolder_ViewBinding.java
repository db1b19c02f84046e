/*
 * Assigns the subject, content, date and gallery text views of a TotalPostContentHolder from its
 * row view, and nulls them on unbind. Every lookup is required, so a missing id or a view of
 * another type throws with the field name in the message. unbind may run only once, because a
 * second call finds target null and throws.
 */
package com.zenderia.app.totalsearch.post;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderia.app.R;

public class TotalPostContentHolder_ViewBinding implements Unbinder {
  private TotalPostContentHolder target;

  @UiThread
  public TotalPostContentHolder_ViewBinding(TotalPostContentHolder target, View source) {
    this.target = target;

    target.mSubject = Utils.findRequiredViewAsType(source, R.id.total_post_subject, "field 'mSubject'", TextView.class);
    target.mContent = Utils.findRequiredViewAsType(source, R.id.total_post_content, "field 'mContent'", TextView.class);
    target.mDate = Utils.findRequiredViewAsType(source, R.id.total_post_date, "field 'mDate'", TextView.class);
    target.mGallery = Utils.findRequiredViewAsType(source, R.id.total_post_gallery, "field 'mGallery'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TotalPostContentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSubject = null;
    target.mContent = null;
    target.mDate = null;
    target.mGallery = null;
  }
}
