/*
 * Returns the ImageSize at the given index in the owning OptimizeQualityDialogAction's sizes list.
 * List.get throws for an index outside the list, and a null index fails on unboxing.
 */
package com.zenderia.app.gif;

import com.zenderia.app.util.ImageSize;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import rx.functions.Func1;

final class ItemLookupMapper<T, R> implements Func1 {
    @Override
    public Object call(Object index) {
        return itemAt((Integer) index);
    }

    @Nullable
    public final ImageSize itemAt(Integer it) {
        List sizes = this.owner.sizes;
        return (ImageSize) sizes.get(it);
    }

    ItemLookupMapper(OptimizeQualityDialogAction owner) {
        this.owner = owner;
    }

    final OptimizeQualityDialogAction owner;
}
