/*
 * Supplies a constant false through the no-argument function interface; inside
 * BooleanFunctionAdapter it makes onNavigateUp report that navigating up was not handled.
 */
package com.zenderia.app.gallery.info;

import kotlin.jvm.functions.Function0;

public final class FalseSupplier
        extends kotlin.jvm.internal.Lambda
        implements Function0 {
    public static final FalseSupplier INSTANCE = new FalseSupplier();

    // Boxed form required by the function interface.
    @Override
    public Object invoke() {
        return invokeAsBoolean();
    }

    public final boolean invokeAsBoolean() {
        return false;
    }

    public FalseSupplier() {
        super(0);
    }
}
