package com.zenderia.app.util;

import com.zenderia.app.response.PostListResponse;

import j.d.A;

import java.util.List;

/**
 * Merges a list into one fixed response. Every call edits and returns the same PostListResponse
 * object.
 */
public final class ResponseMerger implements A {

    private final PostListResponse response;

    public ResponseMerger(PostListResponse response) {
        this.response = response;
    }

    @Override
    public final Object a(Object list) {

        ToastUtils.setGalleryInfo(response, (List) list);

        return response;
    }
}
