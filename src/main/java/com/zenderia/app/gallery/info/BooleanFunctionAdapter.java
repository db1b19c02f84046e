package com.zenderia.app.gallery.info;

import androidx.navigation.ui.e_2;

import f.l.a.a_2;

public final class BooleanFunctionAdapter
        implements e_2.b_2 {
    private final a_2 supplier;

    @Override
    public final boolean a() {
        // The supplier must return a non-null Boolean; anything else fails the cast or unboxing.
        Object result = this.supplier.invoke();
        f.l.b.I.a(result, "invoke(...)");
        return ((Boolean) result).booleanValue();
    }

    public BooleanFunctionAdapter(a_2 supplier) {
        this.supplier = supplier;
    }
}
