package com.zenderia.app.util;

import f.l.a.l;
import f.l.a.p;
import f.l.b.I;
import f.l.b.J;
import f.va;

import i.c.b.e_2;

final class AppIdParam extends J implements l {
    final String appId;

    public final void applyAppId(@e_2 p<? super String, ? super String, va> block) {
        I.f(block, "");
        block.invoke("app_id", appId);
    }

    @Override
    public Object invoke(Object o) {
        applyAppId((p) o);
        return va.a;
    }

    AppIdParam(String str) {
        super(1);
        this.appId = str;
    }
}
