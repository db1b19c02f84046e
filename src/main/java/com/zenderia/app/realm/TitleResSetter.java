package com.zenderia.app.realm;

import androidx.appcompat.app.m;

import f.l.a.l;
import f.l.b.I;
import f.l.b.J;

import i.c.b.e_2;

/**
 * Dialog-builder step that applies a title resource id and returns the builder for chaining.
 */
final class TitleResSetter extends J<m.a_2> implements l<m.a_2, m.a_2> {
    final int titleRes;

    TitleResSetter(int titleRes) {
        super(1);
        this.titleRes = titleRes;
    }

    @Override
    public final m.a_2 invoke(@e_2 m.a_2 it) {
        I.f(it, "it");
        return it.c(this.titleRes);
    }
}
