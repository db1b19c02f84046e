/*
 * Success callback that passes each emitted ranking list to MinorRankingFragment.showRankings for
 * the owning fragment.
 */
package com.zenderia.app.gallery.info;

import com.zenderia.app.model.MinorRanking;

import rx.functions.Action1;

import java.util.List;

final class MinorRankingConsumer<T> implements Action1 {
    final MinorRankingFragment owner;

    @Override
    public void call(Object o) {
        // The untyped entry point casts to a raw List, so the element types are not checked here.
        onRankingsLoaded((List) o);
    }

    public final void onRankingsLoaded(List<MinorRanking> it) {
        MinorRankingFragment fragment = this.owner;
        // A null list throws here and never reaches the fragment.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(it, "it");
        MinorRankingFragment.showRankings(fragment, it);
    }

    MinorRankingConsumer(MinorRankingFragment fragment) {
        this.owner = fragment;
    }
}
