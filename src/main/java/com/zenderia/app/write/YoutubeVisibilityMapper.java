/*
 * Calls PostWriteYoutubeHolder.access$2000 with each Boolean and then passes the same Boolean on;
 * the shared INSTANCE holds no state.
 */
package com.zenderia.app.write;

import rx.functions.Func1;

public final class YoutubeVisibilityMapper implements Func1 {

    public static final YoutubeVisibilityMapper INSTANCE = new YoutubeVisibilityMapper();

    private YoutubeVisibilityMapper() {
    }

    @Override
    public final Object call(Object obj) {
        Boolean bool = (Boolean) obj;
        PostWriteYoutubeHolder.access$2000(bool);
        return bool;
    }
}
