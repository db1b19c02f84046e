/*
 * Kotlin Function0 singleton that returns 20 dp converted to pixels by DisplayUtil.dpToPx; invoke
 * boxes the int that invokeInt computes.
 */
package com.zenderia.app.view;

import com.zenderia.app.util.DisplayUtil;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ItemCountSupplier extends Lambda implements Function0 {
    public static final ItemCountSupplier INSTANCE = new ItemCountSupplier();

    ItemCountSupplier() {
        // Arity 0 matches Function0.
        super(0);
    }

    @Override
    public Object invoke() {
        return invokeInt();
    }

    public final int invokeInt() {
        return DisplayUtil.dpToPx(20);
    }
}
