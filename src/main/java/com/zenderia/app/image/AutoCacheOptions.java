/*
 * Supplies the RequestOptions behind ImageLoader.Options.diskData: a new instance asking Glide to
 * write the retrieved source data to its disk cache before decoding, built once when that lazy is
 * first read.
 */
package com.zenderia.app.image;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import kotlin.jvm.internal.Lambda;

final class AutoCacheOptions extends Lambda<com.bumptech.glide.request.RequestOptions> implements kotlin.jvm.functions.Function0<com.bumptech.glide.request.RequestOptions> {
    public static final AutoCacheOptions INSTANCE = new AutoCacheOptions();

    @org.jetbrains.annotations.NotNull
    @Override
    public final com.bumptech.glide.request.RequestOptions invoke() {
        return new com.bumptech.glide.request.RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA);
    }
    AutoCacheOptions() {
        // Arity 0 for Lambda, matching Function0.
        super(0);
    }
}
