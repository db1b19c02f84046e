/*
 * Stream step shared through INSTANCE that re-emits a non-empty ranking list unchanged as a
 * one-item Observable. An empty list is turned into an error carrying a MessageException for
 * failed_access_server2, the same error that MinorInfoValidator raises.
 */
package com.zenderia.app.gallery.info;

import com.zenderia.app.http.MessageException;
import com.zenderia.app.model.MinorRanking;

import java.util.List;

final class MinorRankingListMapper<T, R> implements rx.functions.Func1 {
    public static final MinorRankingListMapper INSTANCE = new MinorRankingListMapper();

    @Override
    public Object call(Object o) {
        // The cast accepts any List; a value that is not a List throws ClassCastException.
        return checkNotEmpty((List) o);
    }

    // An empty ranking list is treated as a server failure.
    public final rx.Observable<List<MinorRanking>> checkNotEmpty(List<MinorRanking> it) {
        return (rx.Observable) (it.isEmpty() ? rx.Observable.error((Throwable) (new MessageException(com.zenderia.app.R.string.failed_access_server2))) : rx.Observable.just((Object) it));
    }

    MinorRankingListMapper() {
    }
}
