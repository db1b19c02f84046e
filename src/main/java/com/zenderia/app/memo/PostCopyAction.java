/*
 * Rx action that posts a CopyTextRunnable to the input view, so the keyboard is shown later from
 * the view's message queue.
 */
package com.zenderia.app.memo;

import com.zenderia.app.view.InputStringView;

import rx.functions.Action0;

final class PostCopyAction implements Action0 {


    @Override
    public final void call() {
        this.view.post(new CopyTextRunnable(this));
    }

    final InputStringView view;

    PostCopyAction(InputStringView view) {
        this.view = view;
    }
}
