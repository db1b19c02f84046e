/*
 * Two-argument function taking a TextView and a row position. It looks up the head at that
 * position in the menu's list and passes the view and that head's level to
 * HeadSelectionMenu.updateAlpha, then returns Unit.
 */
package com.zenderia.app.head;

import android.widget.TextView;

import com.zenderia.app.response.PostHead;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

final class HeadTextBinder extends Lambda implements Function2 {
    final HeadSelectionMenu menu;

    HeadTextBinder(HeadSelectionMenu headSelectionMenu) {
        super(2);
        this.menu = headSelectionMenu;
    }

    public final void bindText(@NotNull TextView v, int position) {
        Intrinsics.checkParameterIsNotNull(v, "v");
        HeadSelectionMenu.updateAlpha(this.menu, v, ((PostHead) HeadSelectionMenu.getSelected(this.menu).get(position)).getLevel());
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        bindText((TextView) p1, ((Number) p2).intValue());
        return Unit.INSTANCE;
    }
}
