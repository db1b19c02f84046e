/*
 * Identity function for Rx pipelines. The shared INSTANCE casts the untyped input to a list and
 * returns that same list unchanged, typed as MinorRanking elements.
 */
package com.zenderia.app.main.view;

import com.zenderia.app.model.MinorRanking;

import rx.functions.Func1;

import java.util.List;

final class MinorRankingMapper<T, R> implements Func1
{
    public static final MinorRankingMapper INSTANCE = new MinorRankingMapper<>();

    @Override
    public Object call(final Object o) {
        return mapMinorRankings((List) o);
    }

    public final List<MinorRanking> mapMinorRankings(final List<MinorRanking> list) {
        return list;
    }
}
