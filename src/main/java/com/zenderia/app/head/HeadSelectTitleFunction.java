package com.zenderia.app.head;

import com.zenderia.app.R;

import f.l.b.I;
import f.l.b.J;

import i.c.b.e_2;

/**
 * Holds no state, so the one shared INSTANCE serves every call. It applies the head-select title
 * string to the receiver.
 */
final class HeadSelectTitleFunction extends J<androidx.appcompat.app.m.a_2>
        implements f.l.a.l<androidx.appcompat.app.m.a_2, androidx.appcompat.app.m.a_2> {
    public static final HeadSelectTitleFunction INSTANCE = new HeadSelectTitleFunction();

    HeadSelectTitleFunction() {
        super(1);
    }

    @Override
    @e_2
    public final androidx.appcompat.app.m.a_2 invoke(@e_2 androidx.appcompat.app.m.a_2 receiver) {
        I.f(receiver, "it");
        return receiver.d(R.string.head_select_title);
    }
}
