/*
 * Forwards an index into names unchanged when it is in range. With three names, 2 passes, while 3
 * or -1 becomes -2. A null index fails on unboxing.
 */
package com.zenderia.app.gif;

import rx.functions.Func1;

final class IndexClampMapper<T, R> implements Func1 {
    @Override
    public Object call(Object w) {
        return clampIndex((Integer) w);
    }

    // Indexes outside the names array map to -2
    public final Integer clampIndex(Integer w) {
        return 0 > w.intValue() || w.intValue() >= this.names.length ? Integer.valueOf(-2) : w;
    }

    IndexClampMapper(String[] names) {
        this.names = names;
    }

    final String[] names;
}
