package com.zenderia.app.util;

import f.l.a.l;
import f.l.b.I;
import f.l.b.J;
import f.va;

import i.c.b.e_2;

final class ApiPathProvider extends J implements l {

    public static final ApiPathProvider INSTANCE = new ApiPathProvider();

    public final void applyApi(@e_2 l<? super String, va> block) {
        I.f(block, "");
        block.invoke("api");
    }

    @Override
    public Object invoke(Object o) {
        applyApi((l) o);
        return va.a;
    }

    ApiPathProvider() {
        super(1);
    }
}
