/*
 * Rx mapping function that turns a VersionInfo into its notice string, which may be null.
 */
package com.zenderia.app.intro;

import com.zenderia.app.model.VersionInfo;

final class ModelKeyMapper<T, R> implements rx.functions.Func1 {
    public static final ModelKeyMapper INSTANCE = new ModelKeyMapper<>();

    @Override
    public Object call(Object o) {
        // The raw entry point casts to VersionInfo; any other type throws ClassCastException.
        return call((VersionInfo) o);
    }

    @org.jetbrains.annotations.Nullable
    public final String call(VersionInfo model) {
        return model.getNotice();
    }
}
