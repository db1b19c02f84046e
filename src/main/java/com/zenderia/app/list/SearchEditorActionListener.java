/*
 * Passes every editor action from a text field to the activity's onSearchActionEntered and returns
 * its result, which tells Android whether the action was consumed. The binding field is only
 * stored.
 */
package com.zenderia.app.list;

import android.view.KeyEvent;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
   final PostSearchActivity_ViewBinding binding;
   final PostSearchActivity activity;

   @Override
   public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      return this.activity.onSearchActionEntered(view, actionId, event);
   }

   SearchEditorActionListener(PostSearchActivity_ViewBinding binding, PostSearchActivity activity) {
      this.binding = binding;
      this.activity = activity;
   }
}
