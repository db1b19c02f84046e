/*
 * Customizes the Glide request that ImageResizeResultConsumer starts. It applies fitCenter with an
 * override, so Glide loads the image no larger than overrideWidth by overrideHeight. It also
 * attaches an ImageLoadListener, which reports the layout width, height and path to the holder
 * reached through this$0.this$0.
 */
package com.zenderia.app.write;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.RequestBuilder;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

final class GlideOverrideTransform extends Lambda<RequestBuilder<Drawable>> implements Function1<RequestBuilder<Drawable>, RequestBuilder<Drawable>> {
    final ImageResizeResultConsumer this$0;

    GlideOverrideTransform(ImageResizeResultConsumer imageResizeResultConsumer, int overrideWidth, int overrideHeight, int width, int height) {
        super(1);
        this.this$0 = imageResizeResultConsumer;
        this.overrideWidth = overrideWidth;
        this.overrideHeight = overrideHeight;
        this.width = width;
        this.height = height;
    }

    private final int height;
    private final int overrideHeight;
    private final int overrideWidth;
    private final int width;

    @Override
    @NotNull
    public final RequestBuilder<Drawable> invoke(@NotNull RequestBuilder<Drawable> request) {
        Intrinsics.checkParameterIsNotNull(request, "it");
        return request.apply(((RequestOptions) new RequestOptions().fitCenter()).override(this.overrideWidth, this.overrideHeight)).listener(new ImageLoadListener(this.this$0.this$0, this.width, this.height, this.this$0.path));
    }
}
