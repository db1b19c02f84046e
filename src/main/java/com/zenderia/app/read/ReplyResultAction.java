/*
 * Passes a loaded page of replies to ReadItemManager.onReplies with no error; ReplyErrorAction
 * makes the same call the other way round, so onReplies tells the outcome by which argument is
 * null.
 */
package com.zenderia.app.read;

import com.zenderia.app.response.CommentListResponse;

import rx.functions.Action1;

/** A page of replies arrived: the rows are rebuilt with it, then the list moves as asked. */
final class ReplyResultAction implements Action1<CommentListResponse> {
    final ReadItemManager manager;
    /**
     * Handed on unchanged to onReplies, which decides how the list moves after the rebuild.
     */
    final int replyMove;

    ReplyResultAction(ReadItemManager manager, int replyMove) {
        this.manager = manager;
        this.replyMove = replyMove;
    }

    @Override
    public void call(CommentListResponse response) {
        ReadItemManager.onReplies(manager, response, null, replyMove);
    }
}
