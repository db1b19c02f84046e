package com.zenderia.app.gallery.info;

import com.zenderia.app.model.MinorRanking;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * Whatever the Throwable, it is dropped and the result of kotlin.collections.CollectionsKt.emptyList() is returned in its place.
 */
final class EmptyMinorRankingFallback extends kotlin.jvm.internal.Lambda<List<? extends MinorRanking>>
        implements kotlin.jvm.functions.Function1<Throwable, List<? extends MinorRanking>> {
    public static final EmptyMinorRankingFallback INSTANCE = new EmptyMinorRankingFallback();

    @Override
    @NotNull
    public final List<MinorRanking> invoke(@NotNull Throwable it) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(it, "it");
        return kotlin.collections.CollectionsKt.emptyList();
    }

    EmptyMinorRankingFallback() {
        super(1);
    }
}
