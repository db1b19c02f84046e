/*
 * Turns each CommentListResponse it receives into an Observable that emits the response mapped
 * through ResponseFilter, using the ReadItemManager held by the parent ReadLoader.
 */
package com.zenderia.app.read;

import com.zenderia.app.response.CommentListResponse;

import rx.Observable;
import rx.functions.Func1;

final class ReplyObservableFunc<T, R> implements Func1 {
    final ReadLoader parent;

    @Override
    public Object call(Object o) {
        // The raw Func1 signature forces this cast, so any other input type throws
        // ClassCastException.
        return createReplyObservable((CommentListResponse) o);
    }

    public final Observable<CommentListResponse> createReplyObservable(CommentListResponse it) {
        ReadItemManager manager = this.parent.presenter;
        return ReadItemManager.access$createReplyObservable(manager, it);
    }

    ReplyObservableFunc(ReadLoader $receiver) {
        this.parent = $receiver;
    }
}
