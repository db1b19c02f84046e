/*
 * A zero-argument function that returns SettingsHolder's load-next remaining post count as a long;
 * invoke boxes that value for ListFilterConfig's lazy delegate.
 */
package com.zenderia.app.list;

import com.zenderia.app.util.SettingsHolder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ExpiryMillisSupplier extends Lambda implements Function0 {
    public static final ExpiryMillisSupplier instance = new ExpiryMillisSupplier();

    ExpiryMillisSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        return invokeAsLong();
    }

    public final long invokeAsLong() {
        // The setting is read again on every call, but under a lazy delegate only the first read
        // is kept.
        return SettingsHolder.INSTANCE.getLoadNextRemainPostCount();
    }
}
