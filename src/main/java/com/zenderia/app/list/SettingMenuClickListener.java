/*
 * Sends a debounced click on a bound post list view to the activity's settings handler, the same
 * one SettingClickListener uses.
 */
package com.zenderia.app.list;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SettingMenuClickListener extends DebouncingOnClickListener {
   final PostListActivity_ViewBinding binding;
   final PostListActivity activity;

   SettingMenuClickListener(PostListActivity_ViewBinding binding, PostListActivity activity) {
      this.binding = binding;
      this.activity = activity;
   }

   @Override
   public void doClick(View view) {
      // The clicked view is ignored, so this listener behaves exactly like SettingClickListener.
      this.activity.onSetting();
   }
}
