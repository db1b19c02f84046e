package com.zenderia.app.gallery.info;

import com.zenderia.app.model.MinorRanking;
import com.zenderia.app.util.Apis;

import f.l.a.a_2;

import java.util.List;

/**
 * Starts a new minor ranking request on every invoke. It holds no state, so the single INSTANCE is
 * shared.
 */
final class MinorRankingSupplier
        extends f.l.b.J<j.na<List<MinorRanking>>>
        implements a_2<j.na<List<MinorRanking>>> {
    public static final MinorRankingSupplier INSTANCE = new MinorRankingSupplier();

    @Override
    public final j.na<List<MinorRanking>> invoke() {
        return Apis.requestMinorRankings();
    }

    MinorRankingSupplier() {
        super(0);
    }
}
