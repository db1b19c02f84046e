// Stand-in for lsjwzh's LoopRecyclerViewPager (com.lsjwzh.widget.recyclerviewpager), which Maven Central
// doesn't serve: a RecyclerViewPager whose pages repeat the adapter's items over and over, starting in the
// middle of the loop on the adapter's first item, so it pages on in either direction.
package com.lsjwzh.widget.recyclerviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class LoopRecyclerViewPager extends RecyclerViewPager {
    private static final int LOOPS = 1000;
    private Adapter<?> items;

    public LoopRecyclerViewPager(Context context) {
        super(context);
    }

    public LoopRecyclerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LoopRecyclerViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void setAdapter(Adapter adapter) {
        items = adapter;
        super.setAdapter(adapter == null ? null : new LoopAdapter(adapter));
        if (adapter != null) {
            scrollToPosition(adapter.getItemCount() * (LOOPS / 2));
        }
    }

    /** The adapter that was set, as the library hands it back (its pages, not the loop over them). */
    @Override
    public Adapter getAdapter() {
        return items;
    }

    private static final class LoopAdapter extends Adapter<ViewHolder> {
        private final Adapter<ViewHolder> items;

        LoopAdapter(Adapter<ViewHolder> items) {
            this.items = items;
            items.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyDataSetChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.getItemCount() * LOOPS;
        }

        @Override
        public int getItemViewType(int position) {
            return items.getItemViewType(position % items.getItemCount());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return items.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            items.onBindViewHolder(holder, position % items.getItemCount());
        }
    }
}
