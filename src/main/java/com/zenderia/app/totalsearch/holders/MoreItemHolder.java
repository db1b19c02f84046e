/*
 * Row holder for a "load more" list entry. It looks up its icon and progress views once, so an
 * adapter can toggle them without searching the row again.
 */
package com.zenderia.app.totalsearch.holders;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenderia.app.R;

public class MoreItemHolder extends RecyclerView.ViewHolder {

    public ImageView moreIcon;
    public View moreProgress;

    public MoreItemHolder(View view) {
        super(view);
        moreIcon = view.findViewById(R.id.more_icon);
        moreProgress = view.findViewById(R.id.more_progress);
    }
}
