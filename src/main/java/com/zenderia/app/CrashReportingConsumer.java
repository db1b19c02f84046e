/*
 * Rx error callback that prints the stack trace and logs the Throwable to Crashlytics; INSTANCE is
 * one shared, stateless object.
 */
package com.zenderia.app;

import rx.functions.Action1;

final class CrashReportingConsumer<T> implements Action1<Throwable> {
    public static final CrashReportingConsumer INSTANCE = new CrashReportingConsumer();

    @Override
    public final void call(Throwable it) {
        it.printStackTrace();
        com.crashlytics.android.Crashlytics.logException(it);
    }
}
