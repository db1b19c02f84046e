/*
 * A singleton Rx Func1 that casts each value to WebViewEvent, passes it to
 * PostReadActivity.onItemChanged, and returns the same event unchanged.
 */
package com.zenderia.app;

import com.zenderia.app.wv.WebViewEvent;

import rx.functions.Func1;

public final class PostReadItemMapper implements Func1 {
    public static final PostReadItemMapper INSTANCE = new PostReadItemMapper();

    private PostReadItemMapper() {

    }

    @Override
    public final Object call(Object value) {
        WebViewEvent t = (WebViewEvent) value;
        PostReadActivity.onItemChanged(t);

        return t;
    }
}
