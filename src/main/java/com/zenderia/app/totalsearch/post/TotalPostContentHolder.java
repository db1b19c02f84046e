/*
 * Row holder for one post in the sticky-header post list, where tapping the row opens that post.
 * The click handler reaches the adapter through the row's parent RecyclerView and maps the flat
 * position to a section and offset. It then navigates only when the item there is a post.
 */
package com.zenderia.app.totalsearch.post;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.codewaves.stickyheadergrid.StickyHeaderGridAdapter;
import com.zenderia.app.R;
import com.zenderia.app.totalsearch.SearchResult;
import com.zenderia.app.util.PostNavigator;
import com.zenderia.app.util.ToastUtils;

class TotalPostContentHolder extends StickyHeaderGridAdapter.ItemViewHolder {

    @BindView(R.id.total_post_subject)
    TextView mSubject;
    @BindView(R.id.total_post_content)
    TextView mContent;
    @BindView(R.id.total_post_date)
    TextView mDate;
    @BindView(R.id.total_post_gallery)
    TextView mGallery;

    TotalPostContentHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        view.setOnClickListener(this::onContentClicked);
    }

    /**
     * Any failure here is caught and printed, so a tap on a detached or stale row does nothing.
     * Examples are a parent that is not a RecyclerView or a context that is not an
     * AppCompatActivity.
     */
    private void onContentClicked(View view) {
        try {
            TotalPostAdapter adapter = (TotalPostAdapter) ((RecyclerView) itemView.getParent()).getAdapter();
            int position = getAdapterPosition();
            // The sticky-header adapter addresses items by section and offset within that section,
            // so the flat adapter position is converted in two steps before the lookup.
            int section = adapter.getAdapterPositionSection(position);
            int index = adapter.getItemSectionOffset(section, position);

            AdapterItem item = adapter.getItem(section, index);
            if (adapter.isPostItem(item)) {
                Context context = ToastUtils.getActivity(view);
                SearchResult.SearchItem post = item.getPost();

                PostNavigator.openPostReadKeepTask(
                        (AppCompatActivity) context,
                        post.getGalleryId(),
                        post.getPostNo(),
                        true);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
