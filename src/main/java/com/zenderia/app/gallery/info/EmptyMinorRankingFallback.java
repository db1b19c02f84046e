package com.zenderia.app.gallery.info;

import com.zenderia.app.model.MinorRanking;

import i.c.b.e_2;

import java.util.List;

/**
 * Whatever the Throwable, it is dropped and the result of f.b.la.a() is returned in its place.
 */
final class EmptyMinorRankingFallback extends f.l.b.J<List<? extends MinorRanking>>
        implements f.l.a.l<Throwable, List<? extends MinorRanking>> {
    public static final EmptyMinorRankingFallback INSTANCE = new EmptyMinorRankingFallback();

    @Override
    @e_2
    public final List<MinorRanking> invoke(@e_2 Throwable it) {
        f.l.b.I.f(it, "it");
        return f.b.la.a();
    }

    EmptyMinorRankingFallback() {
        super(1);
    }
}
