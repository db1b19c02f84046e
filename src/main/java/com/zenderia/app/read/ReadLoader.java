/*
 * Each call builds the Observable for one page of comments on the adapter's post, or returns the
 * shared empty response when there is no post or nothing to load.
 */
package com.zenderia.app.read;

import com.zenderia.app.model.PostInfo;
import com.zenderia.app.response.CommentListResponse;
import com.zenderia.app.util.Apis;

final class ReadLoader implements rx.functions.Func0 {
    final ReadItemManager presenter;
    final PostReadAdapter adapter;
    final int page;

    @Override
    public final rx.Observable<CommentListResponse> call() {
        PostInfo post = this.adapter.getPost();
       if (post == null)
           return rx.Observable.just(ReadItemManager.emptyResponse);
        // Comments are requested if the presenter asks to load even when empty, or the post
        // reports at least one comment; count 0 with the flag off yields the empty response.
        if (presenter.getLoadReplyIfReplyEmpty() || post.getCommentCount() > 0) {
            int count = post.getCount();
           return Apis.requestComments(post, count, this.page, presenter.getReplySort()).flatMap(new ReplyObservableFunc(this));
        } else {
            return rx.Observable.just(ReadItemManager.emptyResponse);
        }
    }

    ReadLoader(ReadItemManager presenter, PostReadAdapter adapter, int page) {
        super();
        this.presenter = presenter;
        this.adapter = adapter;
        this.page = page;
    }
}
