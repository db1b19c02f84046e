/*
 * Filter function that takes an indexed head and keeps it only when HeadSelectionMenu.canGrant
 * accepts the head's level for the given menu. invoke unwraps the argument and boxes the boolean
 * so it can run as a Function1.
 */
package com.zenderia.app.head;

import com.zenderia.app.response.PostHead;

import kotlin.collections.IndexedValue;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class HeadPickerPredicate extends Lambda implements kotlin.jvm.functions.Function1 {
    final HeadSelectionMenu menu;

    HeadPickerPredicate(HeadSelectionMenu headSelectionMenu) {
        super(1);
        this.menu = headSelectionMenu;
    }

    public final boolean matches(@NotNull IndexedValue<PostHead> it) {
        Intrinsics.checkParameterIsNotNull(it, "it");
        return HeadSelectionMenu.canGrant(this.menu, it.getValue().getLevel());
    }

    @Override
    public Object invoke(Object p1) {
        return Boolean.valueOf(matches((IndexedValue) p1));
    }
}
