/*
 * Error handler for a voice row's Rx work that shows the throwable's message as a toast, using the
 * context of the holder's item view.
 */
package com.zenderia.app.archive;

import android.view.View;

import com.zenderia.app.util.ToastUtils;

import rx.functions.Action1;

final class ItemErrorConsumer<T> implements Action1<Throwable> {
    final VoiceViewHolder holder;

    @Override
    public final void call(Throwable th) {
        View view = this.holder.itemView;
        // getMessage() may return null, and it is passed on unchanged.
        ToastUtils.showToast(view.getContext(), th.getMessage());
    }

    ItemErrorConsumer(VoiceViewHolder voiceViewHolder) {
        this.holder = voiceViewHolder;
    }
}
