package com.zenderia.app.totalsearch.post;

import android.view.View;
import android.widget.ImageView;

import com.codewaves.stickyheadergrid.c_2;
import com.zenderia.app.R;

class MoreButtonHolder extends c_2.b_2 {
    public ImageView moreIcon;
    public View moreProgress;

    MoreButtonHolder(View itemView) {
        super(itemView);

        // The adapter's loading subscription always shows exactly one of these two views and hides
        // the other.
        moreIcon = (ImageView) itemView.findViewById(R.id.more_icon);
        moreProgress = itemView.findViewById(R.id.more_progress);
    }
}
