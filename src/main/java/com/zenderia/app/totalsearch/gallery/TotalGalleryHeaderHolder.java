package com.zenderia.app.totalsearch.gallery;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.codewaves.stickyheadergrid.c_2;
import com.zenderia.app.R;

/**
 * Section header. The adapter writes the title straight into mVwSection.
 */
class TotalGalleryHeaderHolder extends c_2.a_2 {
    @BindView(R.id.total_search_auto_section)
    TextView mVwSection;

    TotalGalleryHeaderHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
    }
}
