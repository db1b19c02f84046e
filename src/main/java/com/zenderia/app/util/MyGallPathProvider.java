package com.zenderia.app.util;

import f.l.a.l;
import f.l.b.I;
import f.l.b.J;
import f.va;

import i.c.b.e_2;

final class MyGallPathProvider extends J implements l {

    public static final MyGallPathProvider INSTANCE = new MyGallPathProvider();

    public final void applyMyGall(@e_2 l<? super String, va> block) {
        I.f(block, "");
        block.invoke("mygall.php");
    }

    @Override
    public Object invoke(Object o) {
        applyMyGall((l) o);
        return va.a;
    }

    MyGallPathProvider() {
        super(1);
    }
}
