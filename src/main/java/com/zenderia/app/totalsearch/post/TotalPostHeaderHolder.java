/*
 * Header of the post list with two filter buttons, recency and rank. A click stores the chosen
 * sort through SettingsStore, then reselects the buttons from the stored value, so exactly one of
 * them shows as selected.
 */
package com.zenderia.app.totalsearch.post;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter;
import com.zenderia.app.R;
import com.zenderia.app.util.SettingsStore;

class TotalPostHeaderHolder extends StickyHeaderGridAdapter.HeaderViewHolder {

    @BindView(R.id.search_post_recency)
    View mVwFilterRecency;
    @BindView(R.id.search_post_rank)
    View mVwFilterRank;

    TotalPostHeaderHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    void updateFilterSelection() {
        boolean recent = SettingsStore.isRecentFilter();
        mVwFilterRecency.setSelected(recent);
        mVwFilterRank.setSelected(!recent);
    }

    @OnClick({R.id.search_post_recency, R.id.search_post_rank})
    void onFilterClicked(View view) {
        // Rank is the only other id bound to this handler, so any click that is not on the recency
        // button selects rank order.
        SettingsStore.setRecentFilter(view.getId() == R.id.search_post_recency);
        updateFilterSelection();
    }
}
