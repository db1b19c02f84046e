/*
 * Holds one search result row that shows the title tinted by the theme, and opens the result's URL
 * in a browser when tapped. The click handler finds its adapter through the parent RecyclerView
 * and maps its adapter position back to a section and an index to fetch the row.
 */
package com.zenderia.app.totalsearch.wiki;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter;
import com.zenderia.app.R;
import com.zenderia.app.intro.BrowserLauncher;
import com.zenderia.app.util.ThemeTintUtils;
import com.zenderia.app.util.ToastUtils;

class TotalWikiContentHolder extends StickyHeaderGridAdapter.ItemViewHolder {
    @BindView(R.id.total_single_item_name)
    TextView mName;

    TotalWikiContentHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);

        itemView.setOnClickListener(this::onItemClicked);

        ThemeTintUtils.tintViewsFromAttr(R.attr.icTintNormal, new View[]{mName});
    }

    private void onItemClicked(View anchor) {
        try {
            // Expects the parent to be the RecyclerView that uses TotalWikiAdapter; any failure in
            // this lookup is caught below and the click does nothing.
            RecyclerView recyclerView = (RecyclerView)itemView.getParent();
            TotalWikiAdapter adapter = (TotalWikiAdapter)recyclerView.getAdapter();

            int position = getAdapterPosition();

            int section = adapter.getAdapterPositionSection(position);
            int index = adapter.getItemSectionOffset(section, position);

            TotalWikiItem item = adapter.getItem(section, index);

            // Only content rows carry a URL; null items and other row types are skipped.
            if (adapter.isContentItem(item)) {
                BrowserLauncher.open((AppCompatActivity)ToastUtils.getActivity(anchor), item.getSearchItem().getUrl());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
