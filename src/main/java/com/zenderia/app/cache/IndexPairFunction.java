package com.zenderia.app.cache;

import f.G;
import f.aa;

import j.d.B;

final class IndexPairFunction<T> implements B {
    public static final IndexPairFunction INSTANCE = new IndexPairFunction();

    @Override
    public Object a(Object value, Object index) {
        return toPair((T) value, (Long) index);
    }

    @i.c.b.e_2
    public final G<Long, T> toPair(T t, Long u) {
        // The pair order is (index, value), the reverse of the argument order.
        return aa.a(u, t);
    }
}
