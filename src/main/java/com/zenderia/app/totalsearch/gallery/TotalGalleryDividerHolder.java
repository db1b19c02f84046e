package com.zenderia.app.totalsearch.gallery;

import android.view.View;

import com.codewaves.stickyheadergrid.c_2;

/**
 * Row for a null divider entry. It shows the inflated layout and binds nothing.
 */
class TotalGalleryDividerHolder extends c_2.b_2 {
    TotalGalleryDividerHolder(View itemView) {
        super(itemView);
    }
}
