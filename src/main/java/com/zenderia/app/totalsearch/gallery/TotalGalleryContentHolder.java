/*
 * Row holder for one gallery result: it binds its text view, tints it from the theme attribute
 * icTintNormal, and on click passes the matching gallery id to PostNavigator.openPostReadAt. The
 * holder does not keep the item itself. It recovers the item by mapping its flat adapter position
 * to a section and an in-section offset through the adapter.
 */
package com.zenderia.app.totalsearch.gallery;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter;
import com.zenderia.app.R;
import com.zenderia.app.util.ThemeTintUtils;
import com.zenderia.app.util.ToastUtils;
import com.zenderia.app.util.PostNavigator;

class TotalGalleryContentHolder extends StickyHeaderGridAdapter.ItemViewHolder {
    @BindView(R.id.total_search_auto_content)
    protected TextView mVwContent;

    TotalGalleryContentHolder(View itemView) {
        super(itemView);

        ButterKnife.bind(this, itemView);
        ThemeTintUtils.tintViewsFromAttr(R.attr.icTintNormal,
                mVwContent);
    }

    @OnClick(R.id.total_search_auto_content)
    protected void onClicked() {
        try {
            // Expects the row's direct parent to be the RecyclerView that uses
            // TotalGalleryAdapter. Any other parent or adapter throws a ClassCastException, which
            // the catch below reports.
            RecyclerView recyclerView = (RecyclerView) itemView.getParent();
            TotalGalleryAdapter adapter = (TotalGalleryAdapter) recyclerView.getAdapter();
            int flatPosition = getAdapterPosition();
            int section = adapter.getAdapterPositionSection(flatPosition);
            int position = adapter.getItemSectionOffset(section, flatPosition);
            String id = adapter.getSections().get(section).getItems()
                    .get(position).getGalleryId();
            PostNavigator.openPostReadAt((AppCompatActivity)
                    ToastUtils.getActivity(recyclerView), id, 0);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtils.showToast(itemView.getContext(),
                    e.getMessage());
        }
    }
}
