/*
 * Reports a failed reply load to ReadItemManager.onReplies, with no response and the same move
 * value that ReplyResultAction would pass on success.
 */
package com.zenderia.app.read;

import rx.functions.Action1;

/** The replies failed to load: the rows are rebuilt without replies and with the error's state row. */
final class ReplyErrorAction implements Action1<Throwable> {
    final ReadItemManager manager;
    final int replyMove;

    ReplyErrorAction(ReadItemManager manager, int replyMove) {
        this.manager = manager;
        this.replyMove = replyMove;
    }

    @Override
    public void call(Throwable error) {
        ReadItemManager.onReplies(manager, null, error, replyMove);
    }
}
