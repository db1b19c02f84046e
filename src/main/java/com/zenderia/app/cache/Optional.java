package com.zenderia.app.cache;

import f.l.b.I;
import f.l.b.v;

/**
 * May hold a value, an error, both or neither; nothing limits it to one.
 */
public final class Optional<T> {
    @i.c.b.f_2
    private final T value;

    @i.c.b.f_2
    private final Throwable error;

    @i.c.b.f_2
    public final Throwable getErrorOrNull() {
        return this.error;
    }

    @i.c.b.f_2
    public final T getValueOrNull() {
        return this.value;
    }

    public Optional(@i.c.b.f_2 T value, @i.c.b.f_2 Throwable err) {
        this.value = value;
        this.error = err;
    }

    // Bit 1 of the mask leaves the value null, bit 2 the error
    public Optional(Object value, Throwable err, int defaultsMask, v marker) {
        this((T) ((defaultsMask & 1) != 0 ? null : value), (defaultsMask & 2) != 0 ? null : err);
    }

    // Bit 1 of the mask keeps the source's value, bit 2 its error
    public static Optional copy$default(Optional source, Object value, Throwable err, int defaultsMask, Object marker) {
        if ((defaultsMask & 1) != 0) {
            value = source.value;
        }

        if ((defaultsMask & 2) != 0) {
            err = source.error;
        }

        return source.copy(value, err);
    }

    @i.c.b.e_2
    public final Optional<T> copy(@i.c.b.f_2 T value, @i.c.b.f_2 Throwable err) {
        // Builds a new instance and leaves this one unchanged.
        return new Optional(value, err);
    }

    @Override
    @i.c.b.e_2
    public String toString() {
        return "Optional(value=" + this.value + ", err=" + this.error + ")";
    }

    @Override
    public int hashCode() {
        T value = this.value;
        // Null fields count as 0; for example, value hash 2 and error hash 5 give 2*31+5 = 67.
        int result = (value != null ? value.hashCode() : 0) * 31;
        Throwable error = this.error;
        return result + (error != null ? error.hashCode() : 0);
    }

    @Override
    public boolean equals(@i.c.b.f_2 Object other) {
        if (this != other) {
            if (other instanceof Optional) {
                Optional optional = (Optional)other;
                if (I.a(this.value, optional.value) && I.a(this.error, optional.error)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @i.c.b.f_2
    public final T component1() {
        return this.value;
    }

    @i.c.b.f_2
    public final Throwable component2() {
        return this.error;
    }

    public Optional() {
        // Mask 3 nulls both fields, so this is the empty Optional.
        this((Object)null, (Throwable)null, 3, (v)null);
    }
}
