/*
 * Wraps one Glide RequestBuilder and its target ImageView, built by the ImageExtensionsKt load
 * overloads when the view's context is alive. Each applyX merges a RequestOptions into builder and
 * returns this. Most take theirs from the lazy singletons in ImageLoader.Options, applyPlaceholder
 * builds a new one, and centerCrop and dontAnimate call the builder directly. apply or applyCustom
 * ends the chain by calling into on the view, which starts the load.
 */
package com.zenderia.app.image;

import android.annotation.SuppressLint;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds one builder for one view. Each applyX call drops the value that builder.apply returns, which
 * is why CheckResult is suppressed. Options therefore count only if that call changes builder
 * itself.
 */
final class GlideImageRequest<T> implements ImageRequest<T> {

    @org.jetbrains.annotations.NotNull
    private final com.bumptech.glide.RequestBuilder<T> builder;
    @org.jetbrains.annotations.NotNull
    private final ImageView view;

    public GlideImageRequest(@org.jetbrains.annotations.NotNull ImageView view, @org.jetbrains.annotations.NotNull com.bumptech.glide.RequestBuilder<T> builder) {
        // Both arguments are checked before being stored, so a null fails here rather than later
        // in into.
        Intrinsics.checkParameterIsNotNull(view, "view");
        Intrinsics.checkParameterIsNotNull(builder, "builder");
        this.view = view;
        this.builder = builder;
    }

    @org.jetbrains.annotations.NotNull
    public final com.bumptech.glide.RequestBuilder<T> getBuilder() {
        return this.builder;
    }

    @SuppressLint("CheckResult")
    @org.jetbrains.annotations.NotNull
    @Override
    public ImageRequest<T> applyPriorityHigh() {
        builder.apply(ImageLoader.Options.priorityHigh());
        return this;
    }

    @SuppressLint("CheckResult")
    @org.jetbrains.annotations.NotNull
    @Override
    public ImageRequest<T> applyPlaceholder(int placeholder) {
        // placeholder is a drawable resource id shown while the load runs; because the id varies,
        // a new RequestOptions is built on each call instead of using a shared lazy value.
        builder.apply(new com.bumptech.glide.request.RequestOptions().placeholder(placeholder));
        return this;
    }

    @Override
    public <E> void applyCustom(@org.jetbrains.annotations.NotNull kotlin.jvm.functions.Function1<? super com.bumptech.glide.RequestBuilder<T>, ? extends com.bumptech.glide.RequestBuilder<E>> custom) {
        Intrinsics.checkParameterIsNotNull(custom, "custom");
        // custom may return builder itself or another builder of type E, and into is called on
        // whichever it returns. Nothing is returned, so no further options can follow this call.
        custom.invoke(builder).into(this.view);
    }

    @Override
    public void apply() {
        // into starts the load with every option merged so far; Glide also cancels any earlier
        // request it still holds for this view.
        builder.into(this.view);
    }

    @SuppressLint("CheckResult")
    @org.jetbrains.annotations.NotNull
    @Override
    public ImageRequest<T> applyDiskResource() {
        builder.apply(ImageLoader.Options.diskResource());
        return this;
    }

    @SuppressLint("CheckResult")
    @org.jetbrains.annotations.NotNull
    @Override
    public ImageRequest<T> applySkipCache() {
        builder.apply(ImageLoader.Options.skipCache());
        return this;
    }

    @SuppressLint("CheckResult")
    @org.jetbrains.annotations.NotNull
    @Override
    public ImageRequest<T> applyOriginal() {
        // original, errorImage1 and errorImage2 are instance methods of Options, so these three
        // calls go through INSTANCE while the others are static.
        builder.apply(ImageLoader.Options.INSTANCE.original());
        return this;
    }

    @SuppressLint("CheckResult")
    @org.jetbrains.annotations.NotNull
    @Override
    public ImageRequest<T> applyDiskData() {
        builder.apply(ImageLoader.Options.diskData());
        return this;
    }

    @SuppressLint("CheckResult")
    @org.jetbrains.annotations.NotNull
    @Override
    public ImageRequest<T> applyErrorImage2() {
        builder.apply(ImageLoader.Options.INSTANCE.errorImage2());
        return this;
    }

    @SuppressLint("CheckResult")
    @org.jetbrains.annotations.NotNull
    @Override
    public ImageRequest<T> applyIcon() {
        builder.apply(ImageLoader.Options.icon());
        return this;
    }

    @SuppressLint("CheckResult")
    @org.jetbrains.annotations.NotNull
    @Override
    public ImageRequest<T> applyErrorImage1() {
        builder.apply(ImageLoader.Options.INSTANCE.errorImage1());
        return this;
    }

    @org.jetbrains.annotations.NotNull
    public final ImageView getView() {
        return this.view;
    }

    @SuppressLint("CheckResult")
    @org.jetbrains.annotations.NotNull
    @Override
    public ImageRequest<T> centerCrop() {
        builder.centerCrop();
        return this;
    }

    @SuppressLint("CheckResult")
    @org.jetbrains.annotations.NotNull
    @Override
    public ImageRequest<T> dontAnimate() {
        builder.dontAnimate();
        return this;
    }
}
