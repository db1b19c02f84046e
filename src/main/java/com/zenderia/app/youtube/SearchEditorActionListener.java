/*
 * Passes each editor action from the search field to the activity's onSearchActionEntered and
 * returns its answer. True tells the TextView the action was handled, and false lets its default
 * handling run.
 */
package com.zenderia.app.youtube;

import android.view.KeyEvent;
import android.widget.TextView;

class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final YoutubeSearchActivity_ViewBinding binding;
    final YoutubeSearchActivity activity;

    SearchEditorActionListener(YoutubeSearchActivity_ViewBinding binding, YoutubeSearchActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return activity.onSearchActionEntered(v, actionId, event);
    }
}
