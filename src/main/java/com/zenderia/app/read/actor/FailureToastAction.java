/*
 * Rx error callback that shows the failed_reply_block_failed toast on the given activity; the
 * Throwable it receives is neither inspected nor shown.
 */
package com.zenderia.app.read.actor;

import androidx.appcompat.app.AppCompatActivity;

import com.zenderia.app.R;
import com.zenderia.app.util.ToastUtils;

import rx.functions.Action1;

final class FailureToastAction<T> implements Action1<Throwable> {
    final AppCompatActivity activity;

    FailureToastAction(AppCompatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void call(Throwable error) {
        ToastUtils.showToast(this.activity, R.string.failed_reply_block_failed);
    }
}
