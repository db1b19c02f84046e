package com.zenderia.app.head;

import com.zenderia.app.response.PostHead;

import f.b.Na;
import f.l.b.I;
import f.l.b.J;

import i.c.b.e_2;

/**
 * Predicate for the constructor's preselection. It keeps entries whose head level HeadAdapter
 * permits, and it never shows a toast.
 */
final class HeadAdapterPredicate extends J implements f.l.a.l {
    final HeadAdapter adapter;

    HeadAdapterPredicate(HeadAdapter headAdapter) {
        super(1);
        this.adapter = headAdapter;
    }

    public final boolean matches(@e_2 Na<PostHead> it) {
        I.f(it, "it");
        return HeadAdapter.isPositionEnabled(this.adapter, it.d().getLevel());
    }

    @Override
    public Object invoke(Object p1) {
        return Boolean.valueOf(matches((Na) p1));
    }
}
