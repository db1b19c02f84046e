/*
 * Lets a no-argument function decide whether navigating up is handled: onNavigateUp calls the
 * supplier and unboxes its result.
 */
package com.zenderia.app.gallery.info;

import androidx.navigation.ui.AppBarConfiguration;

import kotlin.jvm.functions.Function0;

public final class BooleanFunctionAdapter
        implements AppBarConfiguration.OnNavigateUpListener {
    private final Function0 supplier;

    @Override
    public final boolean onNavigateUp() {
        Object result = this.supplier.invoke();
        // A null result fails here with a named message; a result that is not a Boolean fails the
        // cast below.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(result, "invoke(...)");
        return ((Boolean) result).booleanValue();
    }

    public BooleanFunctionAdapter(Function0 supplier) {
        this.supplier = supplier;
    }
}
