/*
 * Sends a debounced click on a bound post list view to the activity's external-browser open
 * handler.
 */
package com.zenderia.app.list;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExternalBrowserOpenListener extends DebouncingOnClickListener {
   final PostListActivity_ViewBinding binding;
   final PostListActivity activity;

   ExternalBrowserOpenListener(PostListActivity_ViewBinding binding, PostListActivity activity) {
      this.binding = binding;
      this.activity = activity;
   }

   @Override
   public void doClick(View view) {
      // The base class drops rapid repeat clicks before this runs, then the clicked view is handed
      // to the activity.
      this.activity.onExternalBrowserOpenClicked(view);
   }
}
