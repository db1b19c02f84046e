// Stand-in for futuremind's recycler-fast-scroll FastScroller (com.futuremind.recyclerviewfastscroll), which
// Maven Central doesn't serve: a vertical track beside a RecyclerView; dragging along it scrolls the list to
// the same share of its items, and the handle and bubble views follow the list's scroll.
package com.futuremind.recyclerviewfastscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.futuremind.recyclerviewfastscroll.viewprovider.ScrollerViewProvider;

public class FastScroller extends FrameLayout {
    private RecyclerView recyclerView;
    private ScrollerViewProvider viewProvider;
    private View handle;
    private View bubble;
    private boolean dragging;

    private final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView view, int state) {
            if (viewProvider == null || dragging) {
                return;
            }
            if (state == RecyclerView.SCROLL_STATE_DRAGGING) {
                viewProvider.onScrollStarted();
            } else if (state == RecyclerView.SCROLL_STATE_IDLE) {
                viewProvider.onScrollFinished();
            }
        }

        @Override
        public void onScrolled(RecyclerView view, int dx, int dy) {
            if (!dragging) {
                int range = view.computeVerticalScrollRange() - view.computeVerticalScrollExtent();
                place(range <= 0 ? 0f : view.computeVerticalScrollOffset() / (float) range);
            }
        }
    };

    public FastScroller(Context context) {
        this(context, null);
    }

    public FastScroller(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setViewProvider(ScrollerViewProvider viewProvider) {
        removeAllViews();
        this.viewProvider = viewProvider;
        viewProvider.setFastScroller(this);
        bubble = viewProvider.provideBubbleView(this);
        handle = viewProvider.provideHandleView(this);
        addView(bubble);
        addView(handle);
    }

    public void setRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView != null) {
            this.recyclerView.removeOnScrollListener(scrollListener);
        }
        this.recyclerView = recyclerView;
        recyclerView.addOnScrollListener(scrollListener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (recyclerView == null || viewProvider == null) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragging = true;
                viewProvider.onHandleGrabbed();
                // fall through
            case MotionEvent.ACTION_MOVE:
                float share = Math.max(0f, Math.min(1f, event.getY() / getHeight()));
                RecyclerView.Adapter adapter = recyclerView.getAdapter();
                if (adapter != null && adapter.getItemCount() > 0) {
                    recyclerView.scrollToPosition(Math.round(share * (adapter.getItemCount() - 1)));
                }
                place(share);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                viewProvider.onHandleReleased();
                return true;
        }
        return false;
    }

    // puts the handle and the bubble at the given share of the track's height
    private void place(float share) {
        if (handle != null) {
            handle.setY(share * (getHeight() - handle.getHeight()));
            bubble.setY(Math.max(0, share * (getHeight() - handle.getHeight()) - viewProvider.getBubbleOffset()));
        }
    }
}
