/*
 * A single instance with a private constructor. call passes each Boolean to
 * PostTempActivity.access$2100 and returns the same object.
 */
package com.zenderia.app;

import rx.functions.Func1;

public final class PostTempBooleanMapper implements Func1 {
    public static final PostTempBooleanMapper INSTANCE = new PostTempBooleanMapper();

    private PostTempBooleanMapper() {
    }

    @Override
    public final Object call(Object obj) {
        PostTempActivity.access$2100((Boolean) obj);
        return obj;
    }
}
