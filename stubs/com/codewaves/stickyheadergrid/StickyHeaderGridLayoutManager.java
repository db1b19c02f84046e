// Stand-in for the sticky header grid library's layout manager (com.codewaves.stickyheadergrid), which Maven
// Central doesn't serve: lays the sections of a StickyHeaderGridAdapter out top to bottom, each item row
// holding up to spanCount items, and keeps the header of the section at the top stuck there until the
// next section's header pushes it away.
package com.codewaves.stickyheadergrid;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class StickyHeaderGridLayoutManager extends RecyclerView.LayoutManager {
    public enum HeaderState { NORMAL, STICKY, PUSHED }

    public interface HeaderStateChangeListener {
        void onHeaderStateChanged(int section, View headerView, HeaderState state, int pushOffset);
    }

    private final int spanCount;
    private StickyHeaderGridAdapter adapter;
    private HeaderStateChangeListener headerStateListener;
    private int headerOverlapMargin;
    // the first row laid out, and its top below the top padding (zero or less)
    private int anchorPosition;
    private int anchorOffset;
    private View stickyHeader;
    private int stickySection = -1;
    private HeaderState stickyState = HeaderState.NORMAL;
    private int stickyOffset;

    public StickyHeaderGridLayoutManager(int spanCount) {
        this.spanCount = spanCount;
    }

    public void setHeaderStateChangeListener(HeaderStateChangeListener listener) {
        headerStateListener = listener;
    }

    /** How far the bottom of a stuck header may cover the next section's header before that one pushes it. */
    public void setHeaderBottomOverlapMargin(int bottomMargin) {
        headerOverlapMargin = bottomMargin;
        requestLayout();
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        adapter = (StickyHeaderGridAdapter) view.getAdapter();
    }

    @Override
    public void onAdapterChanged(RecyclerView.Adapter oldAdapter, RecyclerView.Adapter newAdapter) {
        adapter = (StickyHeaderGridAdapter) newAdapter;
        removeAllViews();
        anchorPosition = 0;
        anchorOffset = 0;
    }

    @Override
    public void scrollToPosition(int position) {
        anchorPosition = position;
        anchorOffset = 0;
        requestLayout();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        int count = state.getItemCount();
        if (adapter == null || count == 0) {
            removeAndRecycleAllViews(recycler);
            stickyHeader = null;
            return;
        }
        anchorPosition = rowStart(Math.min(anchorPosition, count - 1));
        scrollAndFill(0, recycler, state);
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (adapter == null || getChildCount() == 0 || state.getItemCount() == 0) {
            return 0;
        }
        return scrollAndFill(dy, recycler, state);
    }

    // Moves the anchor by dy, keeping the content between the top and the bottom edges, lays the rows out
    // again and returns how far the content moved.
    private int scrollAndFill(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int count = state.getItemCount();
        int visible = getHeight() - getPaddingTop() - getPaddingBottom();
        SparseIntArray heights = new SparseIntArray();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (!params.isViewInvalid() && !params.isItemChanged()) {
                heights.put(getPosition(child), getDecoratedMeasuredHeight(child));
            }
        }
        detachAndScrapAttachedViews(recycler);
        int offset = anchorOffset - dy;
        int position = anchorPosition;
        // rows that left the top are dropped; the last row stays
        while (true) {
            int end = rowEnd(position, count);
            int height = rowHeight(recycler, heights, position, end);
            if (end >= count || offset + height > 0) {
                break;
            }
            offset += height;
            position = end;
        }
        // content that ends above the bottom edge moves down
        int below = offset;
        for (int start = position; start < count && below < visible; start = rowEnd(start, count)) {
            below += rowHeight(recycler, heights, start, rowEnd(start, count));
        }
        int correction = Math.max(0, visible - below);
        offset += correction;
        // rows come in above while the anchor row's top is below the top edge
        while (offset > 0 && position > 0) {
            int start = rowStart(position - 1);
            offset -= rowHeight(recycler, heights, start, position);
            position = start;
        }
        if (position == 0 && offset > 0) {
            correction -= offset;
            offset = 0;
        }
        anchorPosition = position;
        anchorOffset = offset;
        fill(recycler, count);
        return dy - correction;
    }

    private void fill(RecyclerView.Recycler recycler, int count) {
        int top = getPaddingTop() + anchorOffset;
        int position = anchorPosition;
        while (position < count && top < getHeight() - getPaddingBottom()) {
            int end = rowEnd(position, count);
            top += addRow(recycler, position, end, top);
            position = end;
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
        stick(recycler, position);
    }

    // Puts the header of the section at the top over the rows: at the top edge, or above it as far as the
    // next section's header has pushed it.
    private void stick(RecyclerView.Recycler recycler, int laidOutEnd) {
        int section = adapter.getAdapterPositionSection(anchorPosition);
        int headerPosition = adapter.getSectionHeaderPosition(section);
        View header = findViewByPosition(headerPosition);
        HeaderState state = HeaderState.NORMAL;
        int pushOffset = 0;
        if (header == null || getDecoratedTop(header) < getPaddingTop()) {
            if (header == null) {
                header = recycler.getViewForPosition(headerPosition);
                addView(header);
                measureChildWithMargins(header, 0, 0);
            } else {
                detachView(header);
                attachView(header);
            }
            int height = getDecoratedMeasuredHeight(header);
            state = HeaderState.STICKY;
            if (section + 1 < adapter.getSectionCount() && adapter.getSectionHeaderPosition(section + 1) < laidOutEnd) {
                View next = findViewByPosition(adapter.getSectionHeaderPosition(section + 1));
                int overlap = getDecoratedTop(next) - (getPaddingTop() + height - headerOverlapMargin);
                if (overlap < 0) {
                    state = HeaderState.PUSHED;
                    pushOffset = overlap;
                }
            }
            int top = getPaddingTop() + pushOffset;
            layoutDecoratedWithMargins(header, getPaddingLeft(), top, getPaddingLeft() + getDecoratedMeasuredWidth(header), top + height);
        }
        if (header != stickyHeader || section != stickySection || state != stickyState || pushOffset != stickyOffset) {
            stickyHeader = header;
            stickySection = section;
            stickyState = state;
            stickyOffset = pushOffset;
            if (headerStateListener != null) {
                headerStateListener.onHeaderStateChanged(section, header, state, pushOffset);
            }
        }
    }

    private boolean isHeader(int position) {
        return adapter.getItemSectionOffset(adapter.getAdapterPositionSection(position), position) < 0;
    }

    // the first position of the row that holds position
    private int rowStart(int position) {
        if (isHeader(position)) {
            return position;
        }
        int first = adapter.getSectionHeaderPosition(adapter.getAdapterPositionSection(position)) + 1;
        return first + (position - first) / spanCount * spanCount;
    }

    // the position after the row that starts at start: a header alone, or up to spanCount items of one section
    private int rowEnd(int start, int count) {
        int end = start + 1;
        if (!isHeader(start)) {
            while (end < count && end - start < spanCount && !isHeader(end)) {
                end++;
            }
        }
        return end;
    }

    private int cellWidth(int start) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        return isHeader(start) ? width : width / spanCount;
    }

    private int rowHeight(RecyclerView.Recycler recycler, SparseIntArray heights, int start, int end) {
        int height = 0;
        for (int position = start; position < end; position++) {
            int known = heights.get(position, -1);
            if (known < 0) {
                View view = recycler.getViewForPosition(position);
                measureChildWithMargins(view, getWidth() - getPaddingLeft() - getPaddingRight() - cellWidth(start), 0);
                known = getDecoratedMeasuredHeight(view);
                heights.put(position, known);
                recycler.recycleView(view);
            }
            height = Math.max(height, known);
        }
        return height;
    }

    // lays the row out with its top at top and returns its height
    private int addRow(RecyclerView.Recycler recycler, int start, int end, int top) {
        int cell = cellWidth(start);
        int height = 0;
        for (int position = start; position < end; position++) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, getWidth() - getPaddingLeft() - getPaddingRight() - cell, 0);
            height = Math.max(height, getDecoratedMeasuredHeight(view));
        }
        for (int i = 0; i < end - start; i++) {
            View view = getChildAt(getChildCount() - (end - start) + i);
            int left = getPaddingLeft() + i * cell;
            layoutDecoratedWithMargins(view, left, top, left + getDecoratedMeasuredWidth(view), top + getDecoratedMeasuredHeight(view));
        }
        return height;
    }

    // The adapter position of the first or last view shown in its own place (not the stuck header) that
    // is a header, when headersOnly, or any view; NO_POSITION when there is none.
    private int visiblePosition(boolean last, boolean headersOnly, boolean completelyVisible) {
        int found = RecyclerView.NO_POSITION;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int position = getPosition(child);
            int top = getDecoratedTop(child);
            int bottom = getDecoratedBottom(child);
            boolean shown = completelyVisible ? top >= getPaddingTop() && bottom <= getHeight() - getPaddingBottom()
                    : bottom > getPaddingTop() && top < getHeight() - getPaddingBottom();
            if (shown && (child != stickyHeader || stickyState == HeaderState.NORMAL) && (!headersOnly || isHeader(position))
                    && (found == RecyclerView.NO_POSITION || (last ? position > found : position < found))) {
                found = position;
            }
        }
        return found;
    }

    public int getFirstVisibleItemPosition(boolean completelyVisible) {
        return visiblePosition(false, false, completelyVisible);
    }

    public int getFirstVisibleHeaderPosition(boolean completelyVisible) {
        return visiblePosition(false, true, completelyVisible);
    }

    public int getLastVisibleItemPosition() {
        return visiblePosition(true, false, false);
    }

    public int getLastVisibleHeaderPosition() {
        return visiblePosition(true, true, false);
    }

    // scroll bars and canScrollVertically: positions times the mean height of the views laid out
    private int meanHeight() {
        int sum = 0;
        for (int i = 0; i < getChildCount(); i++) {
            sum += getDecoratedMeasuredHeight(getChildAt(i));
        }
        return getChildCount() == 0 ? 0 : sum / getChildCount();
    }

    @Override
    public int computeVerticalScrollOffset(RecyclerView.State state) {
        return anchorPosition * meanHeight() - anchorOffset;
    }

    @Override
    public int computeVerticalScrollExtent(RecyclerView.State state) {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    @Override
    public int computeVerticalScrollRange(RecyclerView.State state) {
        return Math.max(state.getItemCount() * meanHeight(), computeVerticalScrollExtent(state));
    }
}
