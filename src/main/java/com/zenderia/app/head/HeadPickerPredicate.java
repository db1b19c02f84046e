package com.zenderia.app.head;

import com.zenderia.app.response.PostHead;

import f.b.Na;
import f.l.b.I;
import f.l.b.J;

import i.c.b.e_2;

/**
 * Predicate that passes each entry's head level to HeadSelectionMenu.canGrant and returns the
 * answer as a Boolean.
 */
final class HeadPickerPredicate extends J implements f.l.a.l {
    final HeadSelectionMenu menu;

    HeadPickerPredicate(HeadSelectionMenu headSelectionMenu) {
        super(1);
        this.menu = headSelectionMenu;
    }

    public final boolean matches(@e_2 Na<PostHead> it) {
        I.f(it, "it");
        return HeadSelectionMenu.canGrant(this.menu, it.d().getLevel());
    }

    @Override
    public Object invoke(Object p1) {
        return Boolean.valueOf(matches((Na) p1));
    }
}
