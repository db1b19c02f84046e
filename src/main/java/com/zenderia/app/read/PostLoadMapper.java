/*
 * Turns each string emitted upstream into a post-read request: loadPost calls Apis.readPost with
 * the stored post info, reply item and that string, runs a StringApplier built from the string on
 * every response, and runs a loading action bound to this mapper on subscribe.
 */
package com.zenderia.app.read;

import com.zenderia.app.model.PostInfo;
import com.zenderia.app.response.MemoResponse;
import com.zenderia.app.response.ReplyItem;
import com.zenderia.app.util.Apis;

final class PostLoadMapper<T, R> implements rx.functions.Func1 {
    final PostWriteController presenter;
    final PostInfo postInfo;
    final ReplyItem readRequest;

    PostLoadMapper(PostWriteController presenter, PostInfo postInfo, ReplyItem readRequest) {
        this.presenter = presenter;
        this.postInfo = postInfo;
        this.readRequest = readRequest;
    }

    @Override
    public Object call(Object o) {
        // The raw Func1 signature hands in Object, so a non-String input throws
        // ClassCastException.
        return loadPost((String) o);
    }

    public final rx.Observable<MemoResponse> loadPost(String t) {
        return Apis.readPost(this.postInfo, this.readRequest, t)
                .doOnNext(new StringApplier(t))
                .doOnSubscribe(new ReadShowLoadingAction(this));
    }
}
