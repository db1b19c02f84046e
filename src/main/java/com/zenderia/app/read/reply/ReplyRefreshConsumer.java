/*
 * Success step of the delete chain: when the delete response arrives, it asks the adapter to load
 * its next page and ignores the response contents.
 */
package com.zenderia.app.read.reply;

import com.zenderia.app.model.BaseResponse;
import com.zenderia.app.read.PostReadAdapter;

import rx.functions.Action1;

final class ReplyRefreshConsumer<T> implements Action1<BaseResponse> {
    final PostReadAdapter adapter;

    ReplyRefreshConsumer(PostReadAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void call(BaseResponse response) {
        this.adapter.loadNextPage();
    }
}
