/*
 * Supplies the RequestOptions for ImageLoader.Options.diskResource, built when the lazy delegate
 * in Options first calls invoke. RESOURCE writes the decoded, transformed result to disk, so a
 * later load with the same transformations can skip decoding.
 */
package com.zenderia.app.image;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import kotlin.jvm.internal.Lambda;

final class DataCacheOptions extends Lambda<com.bumptech.glide.request.RequestOptions> implements kotlin.jvm.functions.Function0<com.bumptech.glide.request.RequestOptions> {
    public static final com.zenderia.app.image.DataCacheOptions INSTANCE = new com.zenderia.app.image.DataCacheOptions();

    @org.jetbrains.annotations.NotNull
    @Override
    public final com.bumptech.glide.request.RequestOptions invoke() {
        // Backs diskResource in ImageLoader.Options; it differs from AutoCacheOptions only in
        // passing RESOURCE instead of DATA.
        return new com.bumptech.glide.request.RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE);
    }
    DataCacheOptions() {
        super(0);
    }
}
