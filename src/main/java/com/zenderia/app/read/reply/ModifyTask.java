/*
 * Adapts ReplyViewHolder.runModify to a Runnable, so a menu entry can run it for the holder it was
 * built with.
 */
package com.zenderia.app.read.reply;

/**
 * Menu action that puts this holder's reply into the reply bar to be modified.
 */
final class ModifyTask implements Runnable {
    final ReplyViewHolder holder;

    ModifyTask(ReplyViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void run() {
        ReplyViewHolder.runModify(this.holder);
    }
}
