/*
 * Converts a debounced click on a bound post list view into a call to the activity's home handler.
 */
package com.zenderia.app.list;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class HomeClickListener extends DebouncingOnClickListener {
   final PostListActivity_ViewBinding binding;
   final PostListActivity activity;

   HomeClickListener(PostListActivity_ViewBinding binding, PostListActivity activity) {
      this.binding = binding;
      this.activity = activity;
   }

   @Override
   public void doClick(View view) {
      // The clicked view is ignored, so every view bound to this listener triggers the same
      // action.
      this.activity.onClickHome();
   }
}
