/*
 * Second flatMap step of reply deletion: it takes the password string that ShareLinkMapper emits,
 * which may be null. It turns that string into the deleteReply API call for the captured post and
 * reply number.
 */
package com.zenderia.app.read.reply;

import com.zenderia.app.model.BaseResponse;
import com.zenderia.app.model.PostInfo;
import com.zenderia.app.response.ReplyItem;
import com.zenderia.app.util.Apis;

import rx.functions.Func1;
import rx.Observable;

final class ReplyFetchMapper<T, R> implements Func1 {
    final PostInfo post;
    final ReplyItem reply;

    ReplyFetchMapper(PostInfo post, ReplyItem reply) {
        this.post = post;
        this.reply = reply;
    }

    @Override
    public Object call(Object o) {
        // Untyped Func1 override; the cast expects the upstream value to be a String or null.
        return fetchPost((String) o);
    }

    public final Observable<BaseResponse> fetchPost(String pass) {
        Observable<BaseResponse> o = Apis.deleteReply(this.post, this.reply.getReplyNumberValue(), pass);
        return o;
    }


}
