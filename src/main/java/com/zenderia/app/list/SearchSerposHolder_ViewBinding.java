/*
 * Assigns the serpos row's view, progress view and arrow image to a holder and sets them to null
 * on unbind. Each binding may be unbound only once.
 */
package com.zenderia.app.list;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderia.app.R;

public final class SearchSerposHolder_ViewBinding implements Unbinder {
   private SearchSerposHolder target;

   @UiThread
   public SearchSerposHolder_ViewBinding(SearchSerposHolder target, View source) {
      this.target = target;
      // The row view and the progress view are looked up as plain Views. Only the arrow must be an
      // ImageView, or the lookup throws.
      target.mView = Utils.findRequiredView(source, R.id.search_serpos_view, "field 'mView'");
      target.mProgress = Utils.findRequiredView(source, R.id.search_serpos_progress, "field 'mProgress'");
      target.mArrow = Utils.findRequiredViewAsType(source, R.id.search_serpos_arrow, "field 'mArrow'", ImageView.class);
   }

   @Override
   public void unbind() {
      SearchSerposHolder target = this.target;
      if(target == null) {
         // A second unbind reaches this branch because the first call cleared target.
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.mView = null;
         target.mProgress = null;
         target.mArrow = null;
      }
   }
}
