/*
 * Turns a debounced click on a bound post list view into a call to the activity's external-browser
 * open handler.
 */
package com.zenderia.app.list;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExternalBrowserIconListener extends DebouncingOnClickListener {
   final PostListActivity_ViewBinding binding;
   final PostListActivity activity;

   ExternalBrowserIconListener(PostListActivity_ViewBinding binding, PostListActivity activity) {
      this.binding = binding;
      this.activity = activity;
   }

   @Override
   public void doClick(View view) {
      // Passes the clicked view through unchanged to the same handler the other external-browser
      // listeners use.
      this.activity.onExternalBrowserOpenClicked(view);
   }
}
