/*
 * Rx mapping function that stores an emitted list as the gallery info of the response given at
 * construction and emits that same response object.
 */
package com.zenderia.app.util;

import com.zenderia.app.response.PostListResponse;

import rx.functions.Func1;

import java.util.List;

public final class ResponseMerger implements Func1 {

    private final PostListResponse response;

    public ResponseMerger(PostListResponse response) {
        this.response = response;
    }

    @Override
    public final Object call(Object list) {

        PostListResponse.access$setGalleryInfo$p(response, (List) list);

        return response;
    }
}
