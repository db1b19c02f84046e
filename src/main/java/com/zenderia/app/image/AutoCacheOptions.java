package com.zenderia.app.image;

import com.bumptech.glide.load.b.s;

import f.l.b.J;

/**
 * invoke builds a new options object on each call; ImageLoader.Options wraps INSTANCE as its
 * diskData delegate.
 */
final class AutoCacheOptions extends J<com.bumptech.glide.f.h_2> implements f.l.a.a_2<com.bumptech.glide.f.h_2> {
    public static final AutoCacheOptions INSTANCE = new AutoCacheOptions();

    @i.c.b.e_2
    @Override
    public final com.bumptech.glide.f.h_2 invoke() {
        return new com.bumptech.glide.f.h_2().a(s.c);
    }
    AutoCacheOptions() {
        super(0);
    }
}
