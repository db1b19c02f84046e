package com.zenderia.app.intro;

import com.zenderia.app.model.Access;
import com.zenderia.app.util.AppPreferences;

import j.na;

final class ProcessMapper<T, R> implements j.d.A {
    final IntroFragment presenter;
    final Access access;

    ProcessMapper(IntroFragment presenter, Access access) {
        this.presenter = presenter;
        this.access = access;
    }

    @Override
    public Object a(Object o) {
        return a((String) o);
    }

    /**
     * Only a non-empty message changes preferences or shows the dialog. A null or "" message gives
     * na.f(false).
     */
    public final na<Boolean> a(@i.c.b.f_2 String message) {
        na<Boolean> result;
        if (message != null && message.length() > 0) {
            // The ignore time and version are saved before the dialog is built, so they are kept
            // however the dialog ends.
            AppPreferences.INSTANCE.setUpdateVersionIgnoreMs(System.currentTimeMillis());
            AppPreferences.INSTANCE.setUpdateVersionIgnoreCase(this.access.getVersion());
            result = IntroFragment.showUpdateDialog(this.presenter, message);
        } else {
            result = na.f(false);
        }
        return result;
    }
}
