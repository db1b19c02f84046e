package com.zenderia.app;

import j.d.A;

/**
 * Stateless singleton: casts to Boolean, hands it to PostReadActivity.onBooleanChanged and returns
 * it unchanged.
 */
public final class PostReadBooleanMapper implements A {
    public static final PostReadBooleanMapper INSTANCE = new PostReadBooleanMapper();

    private PostReadBooleanMapper() {

    }

    @Override
    public final Object a(Object value) {
        Boolean t = (Boolean) value;
        PostReadActivity.onBooleanChanged(t);

        return t;
    }
}
