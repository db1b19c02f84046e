/*
 * Holds the page-number text view of a header row; whether the row takes clicks is decided by the
 * caller.
 */
package com.zenderia.app.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenderia.app.R;

/**
 * A page's header row ("Page n") of the post list and of the search results.
 */
final class SectionHolder extends RecyclerView.ViewHolder {
    private final TextView pageView;

    SectionHolder(View itemView, boolean clickable) {
        super(itemView);
        this.pageView = itemView.findViewById(R.id.post_list_item_page);
        // PostListAdapter passes false, so its headers take no clicks.
        itemView.setClickable(clickable);
    }

    TextView getPageView() {
        return this.pageView;
    }
}
