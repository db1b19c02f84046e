package com.zenderia.app.write;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.f.h_2;
import com.bumptech.glide.o;

import f.l.a.l;
import f.l.b.I;
import f.l.b.J;

import i.c.b.e_2;

final class GlideOverrideTransform extends J<o<Drawable>> implements l<o<Drawable>, o<Drawable>> {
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
    @e_2
    public final o<Drawable> invoke(@e_2 o<Drawable> request) {
        I.f(request, "it");
        return request.a(((h_2) new h_2().h()).a(this.overrideWidth, this.overrideHeight)).b(new ImageLoadListener(this.this$0.this$0, this.width, this.height, this.this$0.path));
    }
}
