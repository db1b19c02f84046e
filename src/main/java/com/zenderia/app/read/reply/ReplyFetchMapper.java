package com.zenderia.app.read.reply;

import com.zenderia.app.model.BaseResponse;
import com.zenderia.app.model.PostInfo;
import com.zenderia.app.response.ReplyItem;
import com.zenderia.app.util.Apis;

import j.d.A;
import j.na;

final class ReplyFetchMapper<T, R> implements A {
    final PostInfo post;
    final ReplyItem reply;

    ReplyFetchMapper(PostInfo post, ReplyItem reply) {
        this.post = post;
        this.reply = reply;
    }

    @Override
    public Object a(Object o) {
        return fetchPost((String) o);
    }

    /**
     * Sends the delete request for this reply's number with the given password. The password is
     * null when no password dialog was shown.
     */
    public final na<BaseResponse> fetchPost(String pass) {
        na<BaseResponse> o = Apis.deleteReply(this.post, this.reply.getReplyNumberValue(), pass);
        return o;
    }


}
