package com.zenderia.app.image;

import com.bumptech.glide.load.b.s;

import f.l.b.J;

final class DataCacheOptions extends J<com.bumptech.glide.f.h_2> implements f.l.a.a_2<com.bumptech.glide.f.h_2> {
    public static final com.zenderia.app.image.DataCacheOptions INSTANCE = new com.zenderia.app.image.DataCacheOptions();

    @i.c.b.e_2
    @Override
    public final com.bumptech.glide.f.h_2 invoke() {
        // Backs diskResource in ImageLoader.Options; it differs from AutoCacheOptions only in
        // passing s.d instead of s.c.
        return new com.bumptech.glide.f.h_2().a(s.d);
    }
    DataCacheOptions() {
        super(0);
    }
}
