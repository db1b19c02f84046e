/*
 * Forwards clicks on the search confirm view to the activity's onSearchConfirmClicked. The
 * ButterKnife base class filters clicks and calls doClick only for the ones it accepts.
 */
package com.zenderia.app.youtube;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SearchConfirmClickListener extends DebouncingOnClickListener {
    final YoutubeSearchActivity_ViewBinding binding;
    final YoutubeSearchActivity activity;

    SearchConfirmClickListener(YoutubeSearchActivity_ViewBinding binding, YoutubeSearchActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View v) {
        activity.onSearchConfirmClicked();
    }
}
