/*
 * Forwards a click to the activity's onTotalSearch. The DebouncingOnClickListener base ignores
 * repeat clicks that come too quickly, and the binding field is only stored.
 */
package com.zenderia.app.list;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TotalSearchClickListener extends DebouncingOnClickListener {
   final PostSearchActivity_ViewBinding binding;
   final PostSearchActivity activity;

   @Override
   public void doClick(View p) {
      this.activity.onTotalSearch();
   }

   TotalSearchClickListener(PostSearchActivity_ViewBinding binding, PostSearchActivity activity) {
      this.binding = binding;
      this.activity = activity;
   }
}
