package com.zenderia.app;

import j.d.A;

/**
 * Casts to Boolean, reports it to ImagePagingActivity.onBooleanChanged and returns it unchanged.
 */
public final class ImagePagingBooleanMapper implements A {
    public static final ImagePagingBooleanMapper INSTANCE = new ImagePagingBooleanMapper();

    private ImagePagingBooleanMapper() {

    }

    @Override
    public final Object a(Object value) {
        Boolean t = (Boolean) value;
        ImagePagingActivity.onBooleanChanged(t);

        return t;
    }
}
