/*
 * Builds, on first use of the lazy in ImageLoader.Options, the options that make a failed load
 * show a fixed drawable, and GlideImageRequest.applyErrorImage1 merges them into its builder. Only
 * error is set, so the loading placeholder is untouched.
 */
package com.zenderia.app.image;

import com.zenderia.app.R;

import kotlin.jvm.internal.Lambda;

final class PlaceholderOptions extends Lambda<com.bumptech.glide.request.RequestOptions> implements kotlin.jvm.functions.Function0<com.bumptech.glide.request.RequestOptions> {
    public static final PlaceholderOptions INSTANCE = new PlaceholderOptions();

    @org.jetbrains.annotations.NotNull
    @Override
    public final com.bumptech.glide.request.RequestOptions invoke() {
        // Backs errorImage1 in ImageLoader.Options, passing the not_import_img drawable resource
        // to error.
        return new com.bumptech.glide.request.RequestOptions().error(R.drawable.not_import_img);
    }
    PlaceholderOptions() {
        super(0);
    }
}
