/*
 * Runnable for the reply menu's reply action; it calls ReplyViewHolder.runReplyClick, which opens
 * a reply for the holder's current position.
 */
package com.zenderia.app.read.reply;

final class ReplyClickTask implements Runnable {
    final ReplyViewHolder holder;

    @Override
    public final void run() {
        ReplyViewHolder.runReplyClick(this.holder);
    }

    ReplyClickTask(ReplyViewHolder holder) {
        this.holder = holder;
    }
}
