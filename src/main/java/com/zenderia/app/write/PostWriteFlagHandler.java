/*
 * Shared mapper that hands each Boolean to a static hook on PostWriteActivity and returns the same
 * value, so the stream's items pass through unchanged.
 */
package com.zenderia.app.write;

import rx.functions.Func1;

public final class PostWriteFlagHandler implements Func1 {

    public static final PostWriteFlagHandler INSTANCE = new PostWriteFlagHandler();

    private PostWriteFlagHandler() {
    }

    @Override // rx.functions.Func1
    public final Object call(Object obj) {
        Boolean flag = (Boolean) obj;
        PostWriteActivity.access$2100(flag);
        return flag;
    }
}
