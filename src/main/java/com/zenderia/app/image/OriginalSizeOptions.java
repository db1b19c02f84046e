/*
 * Supplies the RequestOptions behind ImageLoader.Options.original, built once on first access.
 * Integer.MIN_VALUE on both sides is Glide's SIZE_ORIGINAL value, so the image is decoded at its
 * source dimensions rather than the view's.
 */
package com.zenderia.app.image;

import kotlin.jvm.internal.Lambda;

final class OriginalSizeOptions extends Lambda<com.bumptech.glide.request.RequestOptions> implements kotlin.jvm.functions.Function0<com.bumptech.glide.request.RequestOptions> {
    public static final OriginalSizeOptions INSTANCE = new OriginalSizeOptions();

    @org.jetbrains.annotations.NotNull
    @Override
    public final com.bumptech.glide.request.RequestOptions invoke() {
        return new com.bumptech.glide.request.RequestOptions().override(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }
    OriginalSizeOptions() {
        super(0);
    }
}
