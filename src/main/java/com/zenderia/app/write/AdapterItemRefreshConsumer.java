/*
 * Removes the image item at the captured position from the parent RecyclerView's ImageAdapter
 * whenever a Boolean arrives. The Boolean's value is ignored, so true and false both remove the
 * item.
 */
package com.zenderia.app.write;

import androidx.recyclerview.widget.RecyclerView;

import rx.functions.Action1;

final class AdapterItemRefreshConsumer<T> implements Action1<Boolean> {
    final PostWriteImageHolder holder;
    final int position;

    @Override
    public final void call(Boolean bool) {
        RecyclerView parentRecyclerView = this.holder.getParentRecyclerView();
        // A holder that is not attached to a RecyclerView has no adapter, and then nothing is
        // removed.
        ImageAdapter imageAdapter = parentRecyclerView != null ? (ImageAdapter) parentRecyclerView.getAdapter() : null;
        if (imageAdapter != null) {
            imageAdapter.onItemDismiss(this.position);
        }
    }

    AdapterItemRefreshConsumer(PostWriteImageHolder postWriteImageHolder, int position) {
        this.holder = postWriteImageHolder;
        this.position = position;
    }
}
