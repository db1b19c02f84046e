/*
 * An RxJava filter, shared through one singleton, that passes a picker result on only when it
 * names an item; null results are dropped too.
 */
package com.zenderia.app.gif;

import rx.functions.Func1;

/** Lets a picked index through; -2 (outside the items, see IndexClampMapper) is dropped. */
final class PickerResultFilter implements Func1<Integer, Boolean> {
    public static final PickerResultFilter INSTANCE = new PickerResultFilter();

    @Override
    public Boolean call(Integer index) {
        return index != null && index != -2;
    }
}
