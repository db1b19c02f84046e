/*
 * Forwards a debounced click from a bound view on the post list screen to the activity's
 * external-browser open handler.
 */
package com.zenderia.app.list;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ExternalBrowserButtonListener extends DebouncingOnClickListener {
   final PostListActivity_ViewBinding binding;
   final PostListActivity activity;

   ExternalBrowserButtonListener(PostListActivity_ViewBinding binding, PostListActivity activity) {
      this.binding = binding;
      this.activity = activity;
   }

   @Override
   public void doClick(View view) {
      // The clicked view is passed on, so the handler receives whichever bound view fired.
      this.activity.onExternalBrowserOpenClicked(view);
   }
}
