/*
 * Touch listener for a folder row's drag handle that hands every event to
 * FolderHolder.onMoveTouch.
 */
package com.zenderia.app.archive;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch on the drag handle, passed to FolderHolder.onMoveTouch.
 */
class FolderMoveTouchListener implements View.OnTouchListener {
    final FolderHolder_ViewBinding binding;

    final FolderHolder holder;

    FolderMoveTouchListener(FolderHolder_ViewBinding binding, FolderHolder holder) {
        this.binding = binding;
        this.holder = holder;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // The holder's return value decides whether the event is consumed.
        return holder.onMoveTouch(v, event);
    }
}
