/*
 * Passes a successful comment list response and its row position to ReadItemManager's reply
 * handler, with the error left empty.
 */
package com.zenderia.app.read;

import com.zenderia.app.response.CommentListResponse;

import rx.functions.Action1;

final class ResponseHandler<T> implements Action1<CommentListResponse> {
    final ReadItemManager loader;
    final int position;

    @Override
    public final void call(CommentListResponse it) {
        // Mask 2: the error argument takes its default value.
        ReadItemManager.replyResponse$default(this.loader, it, null, this.position, 2, null);
    }

    ResponseHandler(ReadItemManager loader, int position) {
        this.loader = loader;
        this.position = position;
    }
}
