/*
 * Assigns the recent-search row's subject, delete wrapper and icon views to a holder and sets them
 * to null on unbind. Each binding may be unbound only once.
 */
package com.zenderia.app.list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderia.app.R;

public final class SearchRecentHolder_ViewBinding implements Unbinder {
   private SearchRecentHolder target;

   @UiThread
   public SearchRecentHolder_ViewBinding(SearchRecentHolder target, View source) {
      this.target = target;
      target.mSubject = Utils.findRequiredViewAsType(source, R.id.deletable_subject, "field 'mSubject'", TextView.class);
      // mDelete is looked up as a plain View, so any view type with this id is accepted, unlike
      // the typed lookups around it.
      target.mDelete = Utils.findRequiredView(source, R.id.deletable_ic_wrap, "field 'mDelete'");
      target.mIc = Utils.findRequiredViewAsType(source, R.id.deletable_ic, "field 'mIc'", ImageView.class);
   }

   @Override
   public void unbind() {
      SearchRecentHolder target = this.target;
      if(target == null) {
         // A second unbind reaches this branch because the first call cleared target.
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.mSubject = null;
         target.mDelete = null;
         target.mIc = null;
      }
   }
}
