package com.zenderia.app.intro;

import com.zenderia.app.util.Apis;

import j.na;

final class SessionMapper<T, R> implements j.d.A {
    public static final SessionMapper INSTANCE = new SessionMapper<>();

    @Override
    public Object a(Object o) {
        return a((Boolean) o);
    }

    /**
     * Unboxing a null u would throw before any branch runs.
     */
    public final na<String> a(Boolean u) {
        f.l.b.I.a((Object) u, "u");
        // Apis.getVersionInfo is called only when u is true. When it is false, na.f is built from
        // an empty string and no request is made.
        if (!u.booleanValue()) {
            return na.f("");
        }
        na<String> s = Apis.getVersionInfo().s(ModelKeyMapper.INSTANCE);
        return s;
    }
}
