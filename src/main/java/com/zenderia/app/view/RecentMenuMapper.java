package com.zenderia.app.view;

import j.d.A;

public final class RecentMenuMapper implements A {
    public static final RecentMenuMapper INSTANCE = new RecentMenuMapper();

    private RecentMenuMapper() {
    }

    @Override
    public final Object a(Object o) {
        Boolean value = (Boolean) o;
        // The value is returned unchanged after RecentMenuView handles it.
        RecentMenuView.access$2000(value);
        return value;
    }
}
