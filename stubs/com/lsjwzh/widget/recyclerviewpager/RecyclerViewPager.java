// Stand-in for lsjwzh's RecyclerViewPager (com.lsjwzh.widget.recyclerviewpager), which Maven Central doesn't
// serve: a RecyclerView that settles on one page after each scroll or fling (androidx PagerSnapHelper) and
// tells its listeners when the page changes.
package com.lsjwzh.widget.recyclerviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewPager extends RecyclerView {
    public interface OnPageChangedListener {
        void OnPageChanged(int oldPosition, int newPosition);
    }

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private final List<OnPageChangedListener> pageListeners = new ArrayList<>();
    private int targetPosition;
    private int page = NO_POSITION;

    public RecyclerViewPager(Context context) {
        this(context, null);
    }

    public RecyclerViewPager(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerViewPager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        snapHelper.attachToRecyclerView(this);
    }

    public void addOnPageChangedListener(OnPageChangedListener listener) {
        pageListeners.add(listener);
    }

    public void removeOnPageChangedListener(OnPageChangedListener listener) {
        pageListeners.remove(listener);
    }

    /** The page that is snapped to, or else the last one scrolled to. */
    public int getCurrentPosition() {
        View snapped = getLayoutManager() == null ? null : snapHelper.findSnapView(getLayoutManager());
        int position = snapped == null ? NO_POSITION : getChildAdapterPosition(snapped);
        return position == NO_POSITION ? targetPosition : position;
    }

    @Override
    public void scrollToPosition(int position) {
        targetPosition = position;
        super.scrollToPosition(position);
        post(this::dispatchPageChange);
    }

    @Override
    public void smoothScrollToPosition(int position) {
        targetPosition = position;
        super.smoothScrollToPosition(position);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == SCROLL_STATE_IDLE) {
            dispatchPageChange();
        }
    }

    private void dispatchPageChange() {
        int current = getCurrentPosition();
        if (current != page && getLayoutManager() != null && current < getLayoutManager().getItemCount()) {
            int old = page;
            page = current;
            for (OnPageChangedListener listener : new ArrayList<>(pageListeners)) {
                listener.OnPageChanged(old, current);
            }
        }
    }
}
