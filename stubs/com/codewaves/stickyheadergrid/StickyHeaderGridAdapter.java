// Stand-in for the sticky header grid library's adapter (com.codewaves.stickyheadergrid), which Maven Central
// doesn't serve: sections of a header and items, flattened into one RecyclerView adapter.
package com.codewaves.stickyheadergrid;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class StickyHeaderGridAdapter extends RecyclerView.Adapter<StickyHeaderGridAdapter.ViewHolder> {
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class HeaderViewHolder extends ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ItemViewHolder extends ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public abstract int getSectionCount();

    public abstract int getSectionItemCount(int section);

    public int getSectionHeaderViewType(int section) {
        return 0;
    }

    public int getSectionItemViewType(int section, int offset) {
        return 0;
    }

    public abstract HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType);

    public abstract ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType);

    public abstract void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int section);

    public abstract void onBindItemViewHolder(ItemViewHolder viewHolder, int section, int offset);

    public void notifyAllSectionsDataSetChanged() {
        notifyDataSetChanged();
    }

    // the first adapter position of each section (its header), then the total count
    private int[] starts() {
        int count = getSectionCount();
        int[] starts = new int[count + 1];
        for (int section = 0; section < count; section++) {
            starts[section + 1] = starts[section] + 1 + getSectionItemCount(section);
        }
        return starts;
    }

    /** The section that holds the adapter position, or -1. */
    public int getAdapterPositionSection(int position) {
        int[] starts = starts();
        for (int section = 0; section < starts.length - 1; section++) {
            if (position >= starts[section] && position < starts[section + 1]) {
                return section;
            }
        }
        return -1;
    }

    /** The item index of the adapter position within its section; -1 for the section's header. */
    public int getItemSectionOffset(int section, int position) {
        return section < 0 ? -1 : position - starts()[section] - 1;
    }

    public int getSectionHeaderPosition(int section) {
        return starts()[section];
    }

    @Override
    public int getItemCount() {
        int[] starts = starts();
        return starts[starts.length - 1];
    }

    // headers get even view types, items odd ones, so both kinds keep the types the subclass gives
    @Override
    public int getItemViewType(int position) {
        int section = getAdapterPositionSection(position);
        int offset = getItemSectionOffset(section, position);
        return offset < 0 ? getSectionHeaderViewType(section) << 1 : (getSectionItemViewType(section, offset) << 1) | 1;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return (viewType & 1) == 0 ? onCreateHeaderViewHolder(parent, viewType >> 1) : onCreateItemViewHolder(parent, viewType >> 1);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int section = getAdapterPositionSection(position);
        int offset = getItemSectionOffset(section, position);
        if (offset < 0) {
            onBindHeaderViewHolder((HeaderViewHolder) holder, section);
        } else {
            onBindItemViewHolder((ItemViewHolder) holder, section, offset);
        }
    }
}
