package com.zenderia.app.gallery.info;

import com.zenderia.app.http.MessageException;
import com.zenderia.app.model.MinorRanking;

import java.util.List;

final class MinorRankingListMapper<T, R> implements j.d.A {
    public static final MinorRankingListMapper INSTANCE = new MinorRankingListMapper();

    @Override
    public Object a(Object o) {
        return checkNotEmpty((List) o);
    }

    // An empty ranking list is treated as a server failure.
    public final j.na<List<MinorRanking>> checkNotEmpty(List<MinorRanking> it) {
        // A null list throws on isEmpty. A non-empty list is passed on as the same object, and an
        // empty one fails with failed_access_server2.
        return (j.na) (it.isEmpty() ? j.na.c((Throwable) (new MessageException(com.zenderia.app.R.string.failed_access_server2))) : j.na.f((Object) it));
    }

    MinorRankingListMapper() {
    }
}
