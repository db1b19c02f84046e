/*
 * Rx map step that passes each Boolean to RecentMenuView's static access$2000 as a side effect and
 * returns the same value unchanged.
 */
package com.zenderia.app.view;

import rx.functions.Func1;

public final class RecentMenuMapper implements Func1 {
    public static final RecentMenuMapper INSTANCE = new RecentMenuMapper();

    private RecentMenuMapper() {
    }

    @Override
    public final Object call(Object o) {
        Boolean value = (Boolean) o;
        RecentMenuView.access$2000(value);
        return value;
    }
}
