/*
 * Shows the failure's message as a toast on the activity; the error's type is not checked, so
 * every failure reaches the user the same way.
 */
package com.zenderia.app.view.popupmenu;

import com.zenderia.app.PostReadActivity;
import com.zenderia.app.util.ToastUtils;

import rx.functions.Action1;

/** A failed request is told with its message. */
final class ToastErrorAction implements Action1<Throwable> {
    final PostReadActivity activity;

    ToastErrorAction(PostReadActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Throwable error) {
        ToastUtils.showToast(activity, error.getMessage());
    }
}
