/*
 * Turns a debounced click on a bound post list view into a call to the activity's internal-browser
 * open handler.
 */
package com.zenderia.app.list;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InternalBrowserIconListener extends DebouncingOnClickListener {
   final PostListActivity_ViewBinding binding;
   final PostListActivity activity;

   InternalBrowserIconListener(PostListActivity_ViewBinding binding, PostListActivity activity) {
      this.binding = binding;
      this.activity = activity;
   }

   @Override
   public void doClick(View view) {
      // Passes the clicked view unchanged to the same handler the other internal-browser listeners
      // use.
      this.activity.onInternalBrowserOpenClicked(view);
   }
}
