/*
 * Immutable holder of a nullable value and a nullable error, with value-based equality, hashing,
 * string form and copying. Nothing forces exactly one field to be set: both may be null or both
 * non-null. The mask-taking constructor and copy$default fill in omitted arguments, and the
 * no-argument constructor passes mask 3 so both fields end up null.
 */
package com.zenderia.app.cache;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Optional<T> {
    @org.jetbrains.annotations.Nullable
    private final T value;

    @org.jetbrains.annotations.Nullable
    private final Throwable error;

    @org.jetbrains.annotations.Nullable
    public final Throwable getErrorOrNull() {
        return this.error;
    }

    @org.jetbrains.annotations.Nullable
    public final T getValueOrNull() {
        return this.value;
    }

    public Optional(@org.jetbrains.annotations.Nullable T value, @org.jetbrains.annotations.Nullable Throwable err) {
        this.value = value;
        this.error = err;
    }

    // Bit 1 of the mask leaves the value null, bit 2 the error
    public Optional(Object value, Throwable err, int defaultsMask, DefaultConstructorMarker marker) {
        this((T) ((defaultsMask & 1) != 0 ? null : value), (defaultsMask & 2) != 0 ? null : err);
    }

    // Bit 1 of the mask keeps the source's value, bit 2 its error
    public static Optional copy$default(Optional source, Object value, Throwable err, int defaultsMask, Object marker) {
        // Example: mask 2 with value x keeps x and takes the source's error, so only the value is
        // replaced.
        if ((defaultsMask & 1) != 0) {
            value = source.value;
        }

        if ((defaultsMask & 2) != 0) {
            err = source.error;
        }

        return source.copy(value, err);
    }

    @org.jetbrains.annotations.NotNull
    public final Optional<T> copy(@org.jetbrains.annotations.Nullable T value, @org.jetbrains.annotations.Nullable Throwable err) {
        // Returns a new instance instead of changing this one, since both fields are final.
        return new Optional(value, err);
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public String toString() {
        return "Optional(value=" + this.value + ", err=" + this.error + ")";
    }

    @Override
    public int hashCode() {
        T value = this.value;
        // The hash is valueHash * 31 + errorHash, with null counting as 0; for example, a value
        // hashing to 2 and no error gives 62.
        int result = (value != null ? value.hashCode() : 0) * 31;
        Throwable error = this.error;
        return result + (error != null ? error.hashCode() : 0);
    }

    @Override
    public boolean equals(@org.jetbrains.annotations.Nullable Object other) {
        // Identity returns true at once; otherwise another Optional matches only when both fields
        // are equal, with Intrinsics.areEqual treating two nulls as equal.
        if (this != other) {
            if (other instanceof Optional) {
                Optional optional = (Optional)other;
                if (Intrinsics.areEqual(this.value, optional.value) && Intrinsics.areEqual(this.error, optional.error)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @org.jetbrains.annotations.Nullable
    public final T component1() {
        return this.value;
    }

    @org.jetbrains.annotations.Nullable
    public final Throwable component2() {
        return this.error;
    }

    public Optional() {
        this((Object)null, (Throwable)null, 3, (DefaultConstructorMarker)null);
    }
}
