/*
 * A singleton Rx Func1 that casts each value to Boolean, passes it to
 * PostReadActivity.onBooleanChanged, and returns it unchanged.
 */
package com.zenderia.app;

import rx.functions.Func1;

public final class PostReadBooleanMapper implements Func1 {
    public static final PostReadBooleanMapper INSTANCE = new PostReadBooleanMapper();

    private PostReadBooleanMapper() {

    }

    @Override
    public final Object call(Object value) {
        Boolean t = (Boolean) value;
        PostReadActivity.onBooleanChanged(t);

        return t;
    }
}
