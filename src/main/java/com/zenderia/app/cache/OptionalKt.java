package com.zenderia.app.cache;

import f.l.b.I;
import f.l.b.v;

import j.na;

public final class OptionalKt {
    @i.c.b.e_2
    public static final <T> Optional<T> asOptional(@i.c.b.f_2 T $this$asOptional) {
        // Mask 2 drops the error, so only the value is carried, and that value may be null.
        return new Optional($this$asOptional, (Throwable)null, 2, (v)null);
    }

    @i.c.b.e_2
    public static final <T> Optional<T> asErrorOptional(@i.c.b.e_2 Throwable $this$asOptional) {
        I.f($this$asOptional, "$this$asOptional");
        // Mask 1 drops the value, leaving only the error.
        return new Optional((Object)null, $this$asOptional, 1, (v)null);
    }

    @i.c.b.e_2
    public static final <T extends na<Optional<E>>, E> na<E> asThrowNullObservable(@i.c.b.e_2 T $this$asThrowNullObservable) {
        I.f($this$asThrowNullObservable, "$this$asThrowNullObservable");
        na result = $this$asThrowNullObservable.m(OptionalToObservable.INSTANCE);
        I.a(result, "flatMap {\n        when {\u2026it.value)\n        }\n    }");
        return result;
    }
}
