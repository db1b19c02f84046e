package com.zenderia.app.image;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import kotlin.jvm.internal.Lambda;

final class NoCacheOptions extends Lambda<com.bumptech.glide.request.RequestOptions> implements kotlin.jvm.functions.Function0<com.bumptech.glide.request.RequestOptions> {
    public static final NoCacheOptions INSTANCE = new NoCacheOptions();

    @org.jetbrains.annotations.NotNull
    @Override
    public final com.bumptech.glide.request.RequestOptions invoke() {
        // Backs skipCache; like ThumbnailOptions it calls skipMemoryCache(true), but pairs it with NONE rather
        // than DATA.
        return new com.bumptech.glide.request.RequestOptions().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE);
    }
    NoCacheOptions() {
        super(0);
    }
}
