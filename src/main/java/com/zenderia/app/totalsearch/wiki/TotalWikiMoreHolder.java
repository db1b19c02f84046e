/*
 * Holds the load-more row's icon and progress views, looked up by id. The adapter tints the icon
 * and switches between the two views as loading starts and ends.
 */
package com.zenderia.app.totalsearch.wiki;

import android.view.View;
import android.widget.ImageView;

import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter;
import com.zenderia.app.R;

class TotalWikiMoreHolder extends StickyHeaderGridAdapter.ItemViewHolder {
    public ImageView icon;
    public View progress;

    TotalWikiMoreHolder(View itemView) {
        super(itemView);

        icon = (ImageView)itemView.findViewById(R.id.more_icon);
        progress = itemView.findViewById(R.id.more_progress);
    }
}
