package com.zenderia.app.util;

import f.l.b.da;
import f.l.b.ia;
import f.l.h_2;
import f.r.l;
import f.s_2;
import f.u.C;
import f.u_2;

import i.c.b.f_2;

/**
 * Rewrites paths for display by swapping the storage root for the readable home name.
 */
public final class HomePathUtil {

    public static final HomePathUtil INSTANCE = new HomePathUtil();

    @h_2
    @f_2
    public static final String replaceHomePath(@f_2 String source) {
        // Null and empty input come back as given, without reading either provider.
        return source == null || source.length() == 0
                ? source : C.a(source, INSTANCE.getHomePathBasic2(),
                INSTANCE.getHomePathReadable2(), false, 4, (Object) null);
    }

    private HomePathUtil() {
    }

    private final String getHomePathReadable2() {

        s_2 delegate = homePathReadableDelegate;

        l property = delegatedProperties[0];

        return (String) delegate.getValue();
    }

    private final String getHomePathBasic2() {

        s_2 delegate = homePathBasicDelegate;

        l property = delegatedProperties[1];

        return (String) delegate.getValue();
    }

    /**
     * Order must match the getters: index 0 is homePathReadable, index 1 is homePathBasic.
     */
    static final l[] delegatedProperties = new l[]{ia.a(new da(ia.b(HomePathUtil.class), "homePathReadable", "getHomePathReadable()Ljava/lang/String;")), ia.a(new da(ia.b(HomePathUtil.class), "homePathBasic",
            "getHomePathBasic()Ljava/lang/String;"))};
    /**
     * INSTANCE is created before these fields are assigned, so the constructor must not read them.
     */
    private static final s_2 homePathReadableDelegate = u_2.a(ReadableHomePathProvider.instance);
    private static final s_2 homePathBasicDelegate = u_2.a(ExternalStoragePathProvider.instance);
}
