/*
 * A singleton Rx Func1 that casts each value to Boolean, passes it to
 * ScreenSettingActivity.onBooleanChanged, and returns it unchanged.
 */
package com.zenderia.app;

import rx.functions.Func1;

public final class ScreenBooleanMapper implements Func1 {
    public static final ScreenBooleanMapper INSTANCE = new ScreenBooleanMapper();

    private ScreenBooleanMapper() {

    }

    @Override
    public final Object call(Object value) {
        Boolean t = (Boolean) value;
        ScreenSettingActivity.onBooleanChanged(t);

        return t;
    }
}
