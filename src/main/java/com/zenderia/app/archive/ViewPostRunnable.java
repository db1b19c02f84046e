/*
 * Rx action that queues a ClipboardCopyTask on the input view with post(), so the task runs later
 * on the UI thread instead of inline.
 */
package com.zenderia.app.archive;

import com.zenderia.app.view.InputStringView;

import rx.functions.Action0;

final class ViewPostRunnable implements Action0 {
    final InputStringView view;

    @Override
    public final void call() {
        this.view.post(new ClipboardCopyTask(this));
    }

    ViewPostRunnable(InputStringView inputStringView) {
        this.view = inputStringView;
    }
}
