/*
 * A click listener on a ranked gallery's view that opens that gallery's post list through
 * PostNavigator.
 */
package com.zenderia.app.main.view;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.zenderia.app.model.Ranking;
import com.zenderia.app.util.PostNavigator;
import com.zenderia.app.util.ToastUtils;

/** A ranked gallery's row: opens that gallery's post list. */
final class RankingClickListener implements View.OnClickListener {
    private final Ranking ranking;

    RankingClickListener(Ranking ranking) {
        this.ranking = ranking;
    }

    @Override
    public void onClick(View view) {
        // The view's activity is cast to AppCompatActivity, which PostNavigator.openPostList
        // takes.
        PostNavigator.openPostList((AppCompatActivity) ToastUtils.getActivity(view), ranking.getGalleryId());
    }
}
