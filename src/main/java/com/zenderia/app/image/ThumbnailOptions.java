/*
 * Builds the options for GlideImageRequest.applyIcon. The source data is cached on disk, and the
 * decoded result bypasses the memory cache. override with a single value sets both width and
 * height, so the 100 dp size becomes a square target in pixels.
 */
package com.zenderia.app.image;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.zenderia.app.util.DisplayUtil;

import kotlin.jvm.internal.Lambda;

final class ThumbnailOptions extends Lambda<com.bumptech.glide.request.RequestOptions> implements kotlin.jvm.functions.Function0<com.bumptech.glide.request.RequestOptions> {
    public static final ThumbnailOptions INSTANCE = new ThumbnailOptions();

    @org.jetbrains.annotations.NotNull
    @Override
    public final com.bumptech.glide.request.RequestOptions invoke() {
        // Backs icon; it starts from the same DATA call as AutoCacheOptions, then adds skipMemoryCache(true) and
        // DisplayUtil.dpToPx(100).
        return new com.bumptech.glide.request.RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA).skipMemoryCache(true).override(DisplayUtil.dpToPx(100));
    }
    ThumbnailOptions() {
        super(0);
    }
}
