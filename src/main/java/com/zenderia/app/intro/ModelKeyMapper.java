package com.zenderia.app.intro;

import com.zenderia.app.model.VersionInfo;

/**
 * Stateless singleton that turns a fetched VersionInfo into its notice text, so one instance
 * serves every subscription.
 */
final class ModelKeyMapper<T, R> implements j.d.A {
    public static final ModelKeyMapper INSTANCE = new ModelKeyMapper<>();

    @Override
    public Object a(Object o) {
        return a((VersionInfo) o);
    }

    @i.c.b.f_2
    public final String a(VersionInfo model) {
        return model.getNotice();
    }
}
