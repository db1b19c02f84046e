package com.zenderia.app.image;

import f.l.b.J;

final class OriginalSizeOptions extends J<com.bumptech.glide.f.h_2> implements f.l.a.a_2<com.bumptech.glide.f.h_2> {
    public static final OriginalSizeOptions INSTANCE = new OriginalSizeOptions();

    @i.c.b.e_2
    @Override
    public final com.bumptech.glide.f.h_2 invoke() {
        // Backs original in ImageLoader.Options; Integer.MIN_VALUE is passed as both arguments.
        return new com.bumptech.glide.f.h_2().a(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }
    OriginalSizeOptions() {
        super(0);
    }
}
