package com.zenderia.app;

import j.d.A;

/**
 * Casts to Boolean, reports it to ScreenSettingActivity.onBooleanChanged and returns it unchanged.
 */
public final class ScreenBooleanMapper implements A {
    public static final ScreenBooleanMapper INSTANCE = new ScreenBooleanMapper();

    private ScreenBooleanMapper() {

    }

    @Override
    public final Object a(Object value) {
        Boolean t = (Boolean) value;
        ScreenSettingActivity.onBooleanChanged(t);

        return t;
    }
}
