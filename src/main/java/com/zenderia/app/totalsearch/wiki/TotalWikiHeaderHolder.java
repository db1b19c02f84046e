/*
 * Shows the results header with two filter buttons, one for title search and one for content
 * search, and keeps exactly one of them selected. A click stores the choice in SettingsStore and
 * updates the selection at once. The fragment reacts to the stored change by searching again.
 */
package com.zenderia.app.totalsearch.wiki;

import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter;
import com.zenderia.app.R;
import com.zenderia.app.util.SettingsStore;

class TotalWikiHeaderHolder extends StickyHeaderGridAdapter.HeaderViewHolder {
    @BindView(R.id.search_dcwiki_title)
    View mVwFilterRecency;
    @BindView(R.id.search_dcwiki_content)
    View mVwFilterRank;

    TotalWikiHeaderHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }

    /**
     * Clicks arrive through the listeners that TotalWikiHeaderHolder_ViewBinding sets on both
     * buttons.
     */
    @OnClick({ R.id.search_dcwiki_title, R.id.search_dcwiki_content })
    void onFilterClicked(View view) {
        SettingsStore.setWikiTitleFilter(view.getId() == R.id.search_dcwiki_title);

        updateFilterSelection();
    }

    void updateFilterSelection() {
        boolean titleFilter = SettingsStore.isWikiTitleFilter();

        mVwFilterRecency.setSelected(titleFilter);
        mVwFilterRank.setSelected(!titleFilter);
    }
}
