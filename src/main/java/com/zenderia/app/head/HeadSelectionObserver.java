/*
 * RxJava action that receives integer positions and passes each one, unboxed, to
 * HeadSelectionMenu.moveSelection on the menu it was built with.
 */
package com.zenderia.app.head;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Action1;

final class HeadSelectionObserver<T> implements Action1<Integer> {
    final HeadSelectionMenu menu;

    HeadSelectionObserver(HeadSelectionMenu headSelectionMenu) {
        this.menu = headSelectionMenu;
    }

    @Override
    public final void call(Integer it) {
        HeadSelectionMenu headSelectionMenu = this.menu;
        Intrinsics.checkExpressionValueIsNotNull((Object) it, "it");
        HeadSelectionMenu.moveSelection(headSelectionMenu, it.intValue());
    }
}
