/*
 * A singleton Rx Func1 that casts each value to Boolean, reports it to
 * DefaultImageSettingActivity.onBooleanChanged, and passes the same value on unchanged.
 */
package com.zenderia.app;

import rx.functions.Func1;

public final class DefaultImageBooleanMapper implements Func1 {
    public static final DefaultImageBooleanMapper INSTANCE = new DefaultImageBooleanMapper();

    private DefaultImageBooleanMapper() {

    }

    @Override
    public final Object call(Object value) {
        Boolean t = (Boolean) value;
        // Any non-Boolean input fails the cast above with ClassCastException before this line
        // runs.
        DefaultImageSettingActivity.onBooleanChanged(t);

        return t;
    }
}
