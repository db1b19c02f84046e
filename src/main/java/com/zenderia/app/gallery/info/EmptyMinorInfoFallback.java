package com.zenderia.app.gallery.info;

import com.zenderia.app.model.MinorInfo;

import i.c.b.e_2;

/**
 * Any Throwable is discarded and replaced by a new MinorInfo built from null and false arguments.
 */
final class EmptyMinorInfoFallback extends f.l.b.J<MinorInfo>
        implements f.l.a.l<Throwable, MinorInfo> {
    public static final EmptyMinorInfoFallback INSTANCE = new EmptyMinorInfoFallback();

    @Override
    @e_2
    public final MinorInfo invoke(@e_2 Throwable it) {
        f.l.b.I.f(it, "it");
        return new MinorInfo(null, null, null, null, null, null, null, null, false, null, 1023, null);
    }

    EmptyMinorInfoFallback() {
        super(1);
    }
}
