/*
 * Decides whether a selection passes. With more than one size label, anything but -2 passes, null
 * included. With one label or none, only -1 passes, so 0 fails.
 */
package com.zenderia.app.gif;

import rx.functions.Func1;

final class SizeSelectionMapper<T, R> implements Func1<Integer, Boolean> {
    final OptimizeQualityDialogAction owner;

    @Override
    public final Boolean call(Integer selection) {
        boolean result;
        if (this.owner.sizeLabels.size() > 1) {
            result = selection == null || selection != -2;
        } else {
            result = selection != null && selection == -1;
        }

        return result;
    }

    SizeSelectionMapper(OptimizeQualityDialogAction owner) {
        this.owner = owner;
    }
}
