/*
 * Converts a debounced click on a bound post list view into a call to the activity's post archive
 * handler.
 */
package com.zenderia.app.list;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class PostArchiveClickListener extends DebouncingOnClickListener {
   final PostListActivity_ViewBinding binding;
   final PostListActivity activity;

   PostArchiveClickListener(PostListActivity_ViewBinding binding, PostListActivity activity) {
      this.binding = binding;
      this.activity = activity;
   }

   @Override
   public void doClick(View view) {
      // The view argument is dropped because the handler takes no parameters.
      this.activity.onPostArchive();
   }
}
