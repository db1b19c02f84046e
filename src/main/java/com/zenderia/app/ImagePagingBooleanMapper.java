/*
 * A singleton Rx Func1 that casts each value to Boolean, passes it to
 * ImagePagingActivity.onBooleanChanged, and returns it unchanged.
 */
package com.zenderia.app;

import rx.functions.Func1;

public final class ImagePagingBooleanMapper implements Func1 {
    public static final ImagePagingBooleanMapper INSTANCE = new ImagePagingBooleanMapper();

    private ImagePagingBooleanMapper() {

    }

    @Override
    public final Object call(Object value) {
        Boolean t = (Boolean) value;
        ImagePagingActivity.onBooleanChanged(t);

        return t;
    }
}
