/*
 * Retry callback for the announce row: it resolves the holder's adapter when retry fires and calls
 * loadFirst. Nothing happens while the holder is unbound.
 */
package com.zenderia.app.read.reply;

import com.zenderia.app.read.PostReadAdapter;
import com.zenderia.app.view.StateAnnounceView;

final class ReplyRetryListener implements StateAnnounceView.OnRetryListener {
    final ReplyAnnounceViewHolder holder;

    ReplyRetryListener(ReplyAnnounceViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onRetry() {
        PostReadAdapter adapter = this.holder.getAdapter();

        if (adapter != null) {
            adapter.loadFirst();
        }
    }
}
