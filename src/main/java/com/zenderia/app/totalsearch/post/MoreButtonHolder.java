/*
 * Holds the load-more row and looks up its icon and progress views once, at construction, so
 * TotalPostAdapter can swap their visibility while the next page loads.
 */
package com.zenderia.app.totalsearch.post;

import android.view.View;
import android.widget.ImageView;

import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter;
import com.zenderia.app.R;

class MoreButtonHolder extends StickyHeaderGridAdapter.ItemViewHolder {
    public ImageView moreIcon;
    public View moreProgress;

    MoreButtonHolder(View itemView) {
        super(itemView);

        moreIcon = (ImageView) itemView.findViewById(R.id.more_icon);
        moreProgress = itemView.findViewById(R.id.more_progress);
    }
}
