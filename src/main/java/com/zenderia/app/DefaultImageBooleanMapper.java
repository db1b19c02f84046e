package com.zenderia.app;

import j.d.A;

/**
 * Casts to Boolean, reports it to DefaultImageSettingActivity.onBooleanChanged and returns it
 * unchanged.
 */
public final class DefaultImageBooleanMapper implements A {
    public static final DefaultImageBooleanMapper INSTANCE = new DefaultImageBooleanMapper();

    private DefaultImageBooleanMapper() {

    }

    @Override
    public final Object a(Object value) {
        Boolean t = (Boolean) value;
        DefaultImageSettingActivity.onBooleanChanged(t);

        return t;
    }
}
