package com.zenderia.app.util;

import f.l.a.a_2;
import f.l.b.J;

import i.c.b.e_2;

final class AppBaseUrl extends J<String> implements a_2<String> {
    public static final AppBaseUrl INSTANCE = new AppBaseUrl();

    AppBaseUrl() {
        super(0);
    }

    @e_2 @Override public final String invoke() {
        return "http://app.community.example/";
    }
}
