/*
 * A single instance with a private constructor. call passes each Boolean to
 * PostTempActivity.access$2000 and returns the same object.
 */
package com.zenderia.app;

import rx.functions.Func1;

public final class PostTempFlagMapper implements Func1 {
    public static final PostTempFlagMapper INSTANCE = new PostTempFlagMapper();

    private PostTempFlagMapper() {
    }

    @Override
    public final Object call(Object obj) {
        PostTempActivity.access$2000((Boolean) obj);
        return obj;
    }
}
