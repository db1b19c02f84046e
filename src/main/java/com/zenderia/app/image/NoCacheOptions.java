package com.zenderia.app.image;

import com.bumptech.glide.load.b.s;

import f.l.b.J;

final class NoCacheOptions extends J<com.bumptech.glide.f.h_2> implements f.l.a.a_2<com.bumptech.glide.f.h_2> {
    public static final NoCacheOptions INSTANCE = new NoCacheOptions();

    @i.c.b.e_2
    @Override
    public final com.bumptech.glide.f.h_2 invoke() {
        // Backs skipCache; like ThumbnailOptions it calls b(true), but pairs it with s.b rather
        // than s.c.
        return new com.bumptech.glide.f.h_2().b(true).a(s.b);
    }
    NoCacheOptions() {
        super(0);
    }
}
