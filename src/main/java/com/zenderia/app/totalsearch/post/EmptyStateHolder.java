package com.zenderia.app.totalsearch.post;

import android.view.View;

import com.codewaves.stickyheadergrid.c_2;

/**
 * Holder for the single empty-state row; the layout needs no binding.
 */
class EmptyStateHolder extends c_2.b_2 {
    EmptyStateHolder(View itemView) {
        super(itemView);
    }
}
