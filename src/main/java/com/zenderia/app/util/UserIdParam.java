package com.zenderia.app.util;

import f.l.a.l;
import f.l.a.p;
import f.l.b.I;
import f.l.b.J;
import f.va;

import i.c.b.e_2;

final class UserIdParam extends J implements l {
    final GalleryLoader owner;

    public final void applyUserId(@e_2 p<? super String, ? super String, va> block) {
        I.f(block, "");
        block.invoke("user_id", owner.userId);
    }

    @Override
    public Object invoke(Object o) {
        applyUserId((p) o);
        return va.a;
    }

    UserIdParam(GalleryLoader galleryLoader) {
        super(1);
        this.owner = galleryLoader;
    }
}
