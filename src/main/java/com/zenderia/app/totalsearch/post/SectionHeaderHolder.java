package com.zenderia.app.totalsearch.post;

import android.view.View;

import com.codewaves.stickyheadergrid.c_2;

/**
 * Holds only the view passed in and binds no child views.
 */
class SectionHeaderHolder extends c_2.a_2 {

    SectionHeaderHolder(View itemView) {
        super(itemView);
    }

}
