package com.zenderia.app.list;

import androidx.appcompat.app.m;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

/**
 * Returns the result of calling a on the given value with the prepared shortcut label.
 */
final class ShortcutLabelFunction extends Lambda<m.a_2> implements Function1<m.a_2, m.a_2> {
    final String label;

    @Override
    @NotNull
    public final m.a_2 invoke(@NotNull m.a_2 it) {
        Intrinsics.f(it, "it");
        return it.a(this.label);
    }

    ShortcutLabelFunction(String label) {
        super(1);
        this.label = label;
    }
}
