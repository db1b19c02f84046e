/*
 * Wraps the current time read from SettingsHolder as a Kotlin no-argument function that returns it
 * boxed as a Long, exposed through one shared INSTANCE.
 */
package com.zenderia.app.list;

import com.zenderia.app.util.SettingsHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class CurrentTimeSupplier extends Lambda implements Function0 {

    public static final CurrentTimeSupplier INSTANCE = new CurrentTimeSupplier();

    public final long currentTime() {
        return SettingsHolder.INSTANCE.getCurrentTime();
    }

    @Override
    public Object invoke() {
        return Long.valueOf(currentTime());
    }

    CurrentTimeSupplier() {
        super(0);
    }
}
