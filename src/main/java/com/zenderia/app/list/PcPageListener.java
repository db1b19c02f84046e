/*
 * Turns a debounced click on a bound post list view into a call to the activity's onPcPage
 * handler.
 */
package com.zenderia.app.list;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PcPageListener extends DebouncingOnClickListener {
   final PostListActivity_ViewBinding binding;
   final PostListActivity activity;

   PcPageListener(PostListActivity_ViewBinding binding, PostListActivity activity) {
      this.binding = binding;
      this.activity = activity;
   }

   @Override
   public void doClick(View view) {
      // The clicked view is ignored, so every bound view triggers the same call.
      this.activity.onPcPage();
   }
}
