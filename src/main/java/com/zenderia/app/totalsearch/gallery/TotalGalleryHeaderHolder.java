/*
 * Header holder for titled gallery sections; TotalGalleryAdapter sets the section title on
 * mVwSection.
 */
package com.zenderia.app.totalsearch.gallery;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter;
import com.zenderia.app.R;

class TotalGalleryHeaderHolder extends StickyHeaderGridAdapter.HeaderViewHolder {
    @BindView(R.id.total_search_auto_section)
    TextView mVwSection;

    TotalGalleryHeaderHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }
}
