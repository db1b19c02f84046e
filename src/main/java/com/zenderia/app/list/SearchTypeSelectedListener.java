/*
 * Forwards each spinner selection, with its parent, view, position and id, to the activity's
 * onTypeSelectChanged. The binding field is only stored.
 */
package com.zenderia.app.list;

import android.view.View;
import android.widget.AdapterView;

class SearchTypeSelectedListener implements AdapterView.OnItemSelectedListener {
   final PostSearchActivity_ViewBinding binding;
   final PostSearchActivity activity;

   @Override
   public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
      this.activity.onTypeSelectChanged(parent, view, position, id);
   }

   /**
    * Losing the selection needs no reaction, so nothing is forwarded.
    */
   @Override
   public void onNothingSelected(AdapterView<?> parent) {
   }

   SearchTypeSelectedListener(PostSearchActivity_ViewBinding binding, PostSearchActivity activity) {
      this.binding = binding;
      this.activity = activity;
   }
}
