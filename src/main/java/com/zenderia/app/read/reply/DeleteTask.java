/*
 * Runnable for the reply menu's delete action; it forwards to ReplyViewHolder.runDelete for the
 * holder it was built with.
 */
package com.zenderia.app.read.reply;

final class DeleteTask implements Runnable {
    final ReplyViewHolder holder;

    @Override
    public final void run() {
        ReplyViewHolder.runDelete(this.holder);
    }

    DeleteTask(ReplyViewHolder holder) {
        this.holder = holder;
    }
}
