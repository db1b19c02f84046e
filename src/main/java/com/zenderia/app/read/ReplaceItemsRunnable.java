package com.zenderia.app.read;

import androidx.recyclerview.widget.DiffUtil;

import java.util.ArrayList;

final class ReplaceItemsRunnable implements Runnable {
    final ApplyItemsCoroutine manager;
    final ArrayList items;
    final DiffUtil.DiffResult result;
    final ContentAdapter adapter;
    final int position;

    @Override
    public final void run() {
        // The list is replaced before dispatching the diff, so the adapter reads the new items
        // when notified.
        ReadItemManager.access$getItems$p(manager.this$0).clear();
        ReadItemManager.access$getItems$p(manager.this$0).addAll(items);
        result.dispatchUpdatesTo(adapter);
        // Scroll last, so the position indexes the new list; a negative position means no scroll.
        ReadItemManager.access$moveToPosition(manager.this$0, position);
    }

    ReplaceItemsRunnable(ApplyItemsCoroutine $receiver, ArrayList items, DiffUtil.DiffResult result,
            ContentAdapter adapter, int position) {
        this.manager = $receiver;
        this.items = items;
        this.result = result;
        this.adapter = adapter;
        this.position = position;
    }
}
