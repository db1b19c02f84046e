package com.zenderia.app.youtube;

import android.view.View;

import butterknife.a.c_2;

/**
 * Sends a confirm click to the activity's handler and ignores which view was clicked.
 */
class SearchConfirmClickListener extends c_2 {
    final YoutubeSearchActivity_ViewBinding binding;
    final YoutubeSearchActivity activity;

    SearchConfirmClickListener(YoutubeSearchActivity_ViewBinding binding, YoutubeSearchActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    /**
     * Every click reaches onSearchConfirmClicked, whatever view is passed in.
     */
    @Override
    public void a(View v) {
        activity.onSearchConfirmClicked();
    }
}
