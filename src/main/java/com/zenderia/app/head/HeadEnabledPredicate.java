/*
 * Function that takes a row position, looks up that position in the menu's list returned by
 * getSelected, and returns HeadSelectionMenu.checkGrant for that head's level, boxed for
 * Function1.
 */
package com.zenderia.app.head;

import com.zenderia.app.response.PostHead;

import kotlin.jvm.internal.Lambda;

final class HeadEnabledPredicate extends Lambda implements kotlin.jvm.functions.Function1 {
    final HeadSelectionMenu menu;

    HeadEnabledPredicate(HeadSelectionMenu headSelectionMenu) {
        super(1);
        this.menu = headSelectionMenu;
    }

    public final boolean isEnabledAt(int it) {
        return HeadSelectionMenu.checkGrant(this.menu, ((PostHead) HeadSelectionMenu.getSelected(this.menu).get(it)).getLevel());
    }

    @Override
    public Object invoke(Object p1) {
        return Boolean.valueOf(isEnabledAt(((Number) p1).intValue()));
    }
}
