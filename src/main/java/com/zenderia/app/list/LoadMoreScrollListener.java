/*
 * Drives paging from a RecyclerView. On any scroll with vertical movement, it asks the listener
 * whether more items can be loaded and, if so, calls loadMore.
 */
package com.zenderia.app.list;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.ref.WeakReference;

public final class LoadMoreScrollListener extends RecyclerView.OnScrollListener {
    /**
     * The reference is weak so that this scroll listener does not keep the paging owner alive;
     * once the owner is collected, scrolls do nothing.
     */
    private WeakReference<LoadMoreListener> listenerRef;

    public LoadMoreScrollListener(LoadMoreListener listener) {
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void onScrolled(RecyclerView rv, int dx, int dy) {
        // Scrolls with dy 0 skip the check; this covers horizontal-only moves and the (0, 0) call
        // RecyclerView makes after layout.
        if (dy != 0) {
            LoadMoreListener listener = this.listenerRef.get();
            if (listener != null && 
                    listener.canLoadMore()) {
                listener.loadMore();
            }
        }
    }

    public interface LoadMoreListener {
        void loadMore();

        boolean canLoadMore();
    }
}
