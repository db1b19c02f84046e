package com.zenderia.app;

import j.d.b_2;

/**
 * A shared instance with no state. It prints the error and also reports it to Crashlytics as
 * non-fatal.
 */
final class CrashReportingConsumer<T> implements b_2<Throwable> {
    public static final CrashReportingConsumer INSTANCE = new CrashReportingConsumer();

    @Override
    public final void a(Throwable it) {
        it.printStackTrace();
        com.crashlytics.android.Crashlytics.logException(it);
    }
}
