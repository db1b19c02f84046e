package com.zenderia.app.cache;

import f.l.a.l;
import f.l.b.I;

import j.d.A;

final class InvalidateOnError implements A {
    final ExpiringCache cache;
    final l onError;

    // Marks the cache invalid so the next get() builds a fresh observable
    public final Object handleError(Throwable it) {
        ExpiringCache.access$setInvalidated$p(this.cache, true);
        l onError = this.onError;
        I.a(it, "it");
        // The flag is set before onError runs, so it stays set even if onError throws.
        return onError.invoke(it);
    }

    InvalidateOnError(ExpiringCache expiringCache, l lVar) {
        this.cache = expiringCache;
        this.onError = lVar;
    }

    @Override
    public Object a(Object o) {
        return this.handleError((Throwable) o);
    }
}
