package com.zenderia.app.head;

import f.l.b.I;

import j.d.b_2;

final class HeadSelectionObserver<T> implements b_2<Integer> {
    final HeadSelectionMenu menu;

    HeadSelectionObserver(HeadSelectionMenu headSelectionMenu) {
        this.menu = headSelectionMenu;
    }

    @Override
    public final void a(Integer it) {
        HeadSelectionMenu headSelectionMenu = this.menu;
        I.a((Object) it, "it");
        HeadSelectionMenu.moveSelection(headSelectionMenu, it.intValue());
    }
}
