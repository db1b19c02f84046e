package com.zenderia.app.head;

import android.widget.TextView;

import com.zenderia.app.response.PostHead;

import f.l.a.p;
import f.l.b.I;
import f.l.b.J;
import f.va;

import i.c.b.e_2;

final class HeadTextBinder extends J implements p {
    final HeadSelectionMenu menu;

    HeadTextBinder(HeadSelectionMenu headSelectionMenu) {
        super(2);
        this.menu = headSelectionMenu;
    }

    /**
     * Sets the label's alpha from the level of the head at this position in the menu's selected
     * list. The position must lie within that list.
     */
    public final void bindText(@e_2 TextView v, int position) {
        I.f(v, "v");
        HeadSelectionMenu.updateAlpha(this.menu, v, ((PostHead) HeadSelectionMenu.getSelected(this.menu).get(position)).getLevel());
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        bindText((TextView) p1, ((Number) p2).intValue());
        return va.a;
    }
}
