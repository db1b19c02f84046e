/*
 * Rewrites text by replacing the external storage directory path with a readable name from
 * resources. Both strings come from lazy values built on the two provider functions, so each is
 * computed on first use and reused afterwards.
 */
package com.zenderia.app.util;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.JvmStatic;
import kotlin.reflect.KProperty;
import kotlin.Lazy;
import kotlin.text.StringsKt;
import kotlin.LazyKt;

import org.jetbrains.annotations.Nullable;

public final class HomePathUtil {

    public static final HomePathUtil INSTANCE = new HomePathUtil();

    @JvmStatic
    @Nullable
    public static final String replaceHomePath(@Nullable String source) {
        // Null and empty input is returned unchanged. Otherwise every case-sensitive occurrence is
        // replaced: with storage path /storage/emulated/0 and name Home, /storage/emulated/0/Music
        // becomes Home/Music.
        return source == null || source.length() == 0
                ? source : StringsKt.replace(source, INSTANCE.getHomePathBasic2(),
                INSTANCE.getHomePathReadable2(), false);
    }

    private HomePathUtil() {
    }

    private final String getHomePathReadable2() {

        Lazy delegate = homePathReadableDelegate;

        KProperty property = delegatedProperties[0];

        return (String) delegate.getValue();
    }

    private final String getHomePathBasic2() {

        Lazy delegate = homePathBasicDelegate;

        KProperty property = delegatedProperties[1];

        return (String) delegate.getValue();
    }

    /**
     * Index 0 describes the readable value and index 1 the storage path, matching the getters that
     * read them.
     */
    static final KProperty[] delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(HomePathUtil.class), "homePathReadable", "getHomePathReadable()Ljava/lang/String;")), Reflection.property1(new PropertyReference1Impl(Reflection.getOrCreateKotlinClass(HomePathUtil.class), "homePathBasic",
            "getHomePathBasic()Ljava/lang/String;"))};
    private static final Lazy homePathReadableDelegate = LazyKt.lazy(ReadableHomePathProvider.instance);
    private static final Lazy homePathBasicDelegate = LazyKt.lazy(ExternalStoragePathProvider.instance);
}
