/*
 * Identity function for Rx pipelines. The shared INSTANCE casts the untyped input to a list and
 * returns that same list unchanged, typed as MajorRanking elements.
 */
package com.zenderia.app.main.view;

import com.zenderia.app.model.MajorRanking;

import rx.functions.Func1;

import java.util.List;

final class MajorRankingMapper<T, R> implements Func1
{
    public static final MajorRankingMapper INSTANCE = new MajorRankingMapper<>();

    @Override
    public Object call(final Object o) {
        return mapMajorRankings((List) o);
    }

    public final List<MajorRanking> mapMajorRankings(final List<MajorRanking> list) {
        return list;
    }
}
