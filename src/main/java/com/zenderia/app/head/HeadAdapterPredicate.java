/*
 * Filter function for HeadAdapter's constructor that takes an indexed head and keeps it only when
 * the adapter's level check allows that head's level. invoke boxes the result so it can run as a
 * Kotlin Function1.
 */
package com.zenderia.app.head;

import com.zenderia.app.response.PostHead;

import kotlin.collections.IndexedValue;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class HeadAdapterPredicate extends Lambda implements kotlin.jvm.functions.Function1 {
    final HeadAdapter adapter;

    HeadAdapterPredicate(HeadAdapter headAdapter) {
        super(1);
        this.adapter = headAdapter;
    }

    public final boolean matches(@NotNull IndexedValue<PostHead> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return HeadAdapter.isPositionEnabled(this.adapter, it.getValue().getLevel());
    }

    @Override
    public Object invoke(Object p1) {
        return Boolean.valueOf(matches((IndexedValue) p1));
    }
}
