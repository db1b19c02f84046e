/*
 * Supplies the ranking request: each invoke calls Apis.requestMinorRankings() again, and one
 * shared INSTANCE is enough because the request takes no arguments and the class holds no state.
 */
package com.zenderia.app.gallery.info;

import com.zenderia.app.model.MinorRanking;
import com.zenderia.app.util.Apis;

import kotlin.jvm.functions.Function0;

import java.util.List;

final class MinorRankingSupplier
        extends kotlin.jvm.internal.Lambda<rx.Observable<List<MinorRanking>>>
        implements Function0<rx.Observable<List<MinorRanking>>> {
    public static final MinorRankingSupplier INSTANCE = new MinorRankingSupplier();

    @Override
    public final rx.Observable<List<MinorRanking>> invoke() {
        return Apis.requestMinorRankings();
    }

    MinorRankingSupplier() {
        super(0);
    }
}
