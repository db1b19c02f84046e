package com.zenderia.app.image;

import android.annotation.SuppressLint;
import android.widget.ImageView;

import f.l.b.I;

/**
 * Holds one builder for one view. Each applyX call drops the value that builder.a returns, which
 * is why CheckResult is suppressed. Options therefore count only if that call changes builder
 * itself.
 */
final class GlideImageRequest<T> implements ImageRequest<T> {

    @i.c.b.e_2
    private final com.bumptech.glide.o<T> builder;
    @i.c.b.e_2
    private final ImageView view;

    public GlideImageRequest(@i.c.b.e_2 ImageView view, @i.c.b.e_2 com.bumptech.glide.o<T> builder) {
        I.f(view, "view");
        I.f(builder, "builder");
        this.view = view;
        this.builder = builder;
    }

    @i.c.b.e_2
    public final com.bumptech.glide.o<T> getBuilder() {
        return this.builder;
    }

    @SuppressLint("CheckResult")
    @i.c.b.e_2
    @Override
    public ImageRequest<T> applyPriorityHigh() {
        builder.a(ImageLoader.Options.priorityHigh());
        return this;
    }

    @SuppressLint("CheckResult")
    @i.c.b.e_2
    @Override
    public ImageRequest<T> applyPlaceholder(int placeholder) {
        // Builds a new options object on each call rather than a shared one, because the resource
        // id varies.
        builder.a(new com.bumptech.glide.f.h_2().b(placeholder));
        return this;
    }

    @Override
    public <E> void applyCustom(@i.c.b.e_2 f.l.a.l<? super com.bumptech.glide.o<T>, ? extends com.bumptech.glide.o<E>> custom) {
        I.f(custom, "custom");
        // Ends the chain like apply, but on the builder that custom returns. Options set earlier
        // carry over only if custom builds on the builder it receives.
        custom.invoke(builder).a(this.view);
    }

    @Override
    public void apply() {
        // Terminal step; every applyX call has to come before this one.
        builder.a(this.view);
    }

    @SuppressLint("CheckResult")
    @i.c.b.e_2
    @Override
    public ImageRequest<T> applyDiskResource() {
        builder.a(ImageLoader.Options.diskResource());
        return this;
    }

    @SuppressLint("CheckResult")
    @i.c.b.e_2
    @Override
    public ImageRequest<T> applySkipCache() {
        builder.a(ImageLoader.Options.skipCache());
        return this;
    }

    @SuppressLint("CheckResult")
    @i.c.b.e_2
    @Override
    public ImageRequest<T> applyOriginal() {
        // original, errorImage1 and errorImage2 are instance getters, so they go through
        // Options.INSTANCE; the other getters are static.
        builder.a(ImageLoader.Options.INSTANCE.original());
        return this;
    }

    @SuppressLint("CheckResult")
    @i.c.b.e_2
    @Override
    public ImageRequest<T> applyDiskData() {
        builder.a(ImageLoader.Options.diskData());
        return this;
    }

    @SuppressLint("CheckResult")
    @i.c.b.e_2
    @Override
    public ImageRequest<T> applyErrorImage2() {
        builder.a(ImageLoader.Options.INSTANCE.errorImage2());
        return this;
    }

    @SuppressLint("CheckResult")
    @i.c.b.e_2
    @Override
    public ImageRequest<T> applyIcon() {
        builder.a(ImageLoader.Options.icon());
        return this;
    }

    @SuppressLint("CheckResult")
    @i.c.b.e_2
    @Override
    public ImageRequest<T> applyErrorImage1() {
        builder.a(ImageLoader.Options.INSTANCE.errorImage1());
        return this;
    }

    @i.c.b.e_2
    public final ImageView getView() {
        return this.view;
    }
}
