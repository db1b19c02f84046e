package com.zenderia.app.read;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;
import java.util.List;

final class ReplaceItemsRunnable implements Runnable {
    final ReadItemManager manager;
    final List<ReadItem> items;
    final DiffUtil.DiffResult result;
    final PostReadAdapter adapter;
    final int position;
    final List<ReadItem> old;

    @Override
    public final void run() {
        // The list is replaced before dispatching the diff, so the adapter reads the new items
        // when notified. A diff made against a list that another load has since replaced is made
        // again against the shown one.
        List<ReadItem> shown = ReadItemManager.access$getItems$p(manager);
        DiffUtil.DiffResult result = shown.equals(old) ? this.result
                : DiffUtil.calculateDiff(new PostDiffCallback(new ArrayList<>(shown), items));
        ReadItemManager.access$getItems$p(manager).clear();
        ReadItemManager.access$getItems$p(manager).addAll(items);
        result.dispatchUpdatesTo(adapter);
        // Scroll last, so the position indexes the new list; a negative position means no scroll.
        ReadItemManager.access$moveToPosition(manager, position);
    }

    ReplaceItemsRunnable(ReadItemManager $receiver, List<ReadItem> items, DiffUtil.DiffResult result,
            PostReadAdapter adapter, int position, List<ReadItem> old) {
        this.manager = $receiver;
        this.items = items;
        this.result = result;
        this.adapter = adapter;
        this.position = position;
        this.old = old;
    }
}
