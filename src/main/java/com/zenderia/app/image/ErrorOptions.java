/*
 * Supplies the RequestOptions behind ImageLoader.Options.errorImage2, built once on first access.
 * GlideImageRequest.applyErrorImage2 merges them into its builder, and Glide then shows that
 * drawable in the view if the load fails.
 */
package com.zenderia.app.image;

import com.zenderia.app.R;

import kotlin.jvm.internal.Lambda;

final class ErrorOptions extends Lambda<com.bumptech.glide.request.RequestOptions> implements kotlin.jvm.functions.Function0<com.bumptech.glide.request.RequestOptions> {
    public static final ErrorOptions INSTANCE = new ErrorOptions();

    @org.jetbrains.annotations.NotNull
    @Override
    public final com.bumptech.glide.request.RequestOptions invoke() {
        // Backs errorImage2 in ImageLoader.Options, passing the fly640 drawable resource to error.
        return new com.bumptech.glide.request.RequestOptions().error(R.drawable.fly640);
    }
    ErrorOptions() {
        super(0);
    }
}
