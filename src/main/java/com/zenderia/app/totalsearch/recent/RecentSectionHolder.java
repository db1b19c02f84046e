/*
 * Holds the recent-searches header, binding its clear icon through butterknife and tinting it with
 * the theme's primary colour attribute.
 */
package com.zenderia.app.totalsearch.recent;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter;
import com.zenderia.app.R;
import com.zenderia.app.util.ThemeTintUtils;

public class RecentSectionHolder extends StickyHeaderGridAdapter.HeaderViewHolder {
    @BindView(R.id.total_recent_search_clear) public ImageView mIc;

    public RecentSectionHolder(View view) {
        super(view);

        ButterKnife.bind(this, view);
        // Runs after binding because mIc is null until ButterKnife.bind sets it.
        ThemeTintUtils.tintViewsFromAttr(R.attr.colorPrimary, new View[]{mIc});
    }
}
