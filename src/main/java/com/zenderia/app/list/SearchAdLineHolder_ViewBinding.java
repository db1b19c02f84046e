/*
 * Looks up the ad line row's three text views, assigns them to the holder, and sets those fields
 * back to null on unbind. The constructor does the binding, and unbind may run only once.
 */
package com.zenderia.app.list;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenderia.app.R;

public final class SearchAdLineHolder_ViewBinding implements Unbinder {
   private SearchAdLineHolder target;

   @UiThread
   public SearchAdLineHolder_ViewBinding(SearchAdLineHolder target, View source) {
      this.target = target;
      // Each lookup throws if the id is missing from the row layout or the view is not a TextView,
      // so no field is left null.
      target.mName = Utils.findRequiredViewAsType(source, R.id.search_ad_line_name, "field 'mName'", TextView.class);
      target.mDesc = Utils.findRequiredViewAsType(source, R.id.search_ad_line_desc, "field 'mDesc'", TextView.class);
      target.mLink = Utils.findRequiredViewAsType(source, R.id.search_ad_line_link, "field 'mLink'", TextView.class);
   }

   @Override
   public void unbind() {
      SearchAdLineHolder target = this.target;
      if(target == null) {
         // A second unbind reaches this branch because the first call cleared target.
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.mName = null;
         target.mDesc = null;
         target.mLink = null;
      }
   }
}
