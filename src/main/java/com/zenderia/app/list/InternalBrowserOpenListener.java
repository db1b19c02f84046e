/*
 * Relays a debounced click from a bound view to the post list activity's handler for opening in
 * the internal browser.
 */
package com.zenderia.app.list;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InternalBrowserOpenListener extends DebouncingOnClickListener {
   final PostListActivity_ViewBinding binding;
   final PostListActivity activity;

   InternalBrowserOpenListener(PostListActivity_ViewBinding binding, PostListActivity activity) {
      this.binding = binding;
      this.activity = activity;
   }

   @Override
   public void doClick(View view) {
      // The base class drops rapid repeat clicks before this runs, then the view is handed to the
      // activity.
      this.activity.onInternalBrowserOpenClicked(view);
   }
}
