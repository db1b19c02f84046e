/*
 * Fluent interface for a pending image load into a view: applyX calls add options and return the
 * request, and apply or applyCustom start the load. GlideImageRequest backs it with a Glide
 * builder. EmptyImageRequest ignores every call, so callers can chain the same way when the view's
 * context is gone.
 */
package com.zenderia.app.image;

import android.annotation.SuppressLint;

public interface ImageRequest<T> {

    @SuppressLint("CheckResult")
    @org.jetbrains.annotations.NotNull
    ImageRequest<T> applyPriorityHigh();

    /**
     * placeholder is a drawable resource id; unlike the other applyX methods, its options depend
     * on the argument.
     */
    @SuppressLint("CheckResult")
    @org.jetbrains.annotations.NotNull
    ImageRequest<T> applyPlaceholder(int placeholder);

    <E> void applyCustom(@org.jetbrains.annotations.NotNull kotlin.jvm.functions.Function1<? super com.bumptech.glide.RequestBuilder<T>, ? extends com.bumptech.glide.RequestBuilder<E>> custom);

    @SuppressLint("CheckResult")
    @org.jetbrains.annotations.NotNull
    ImageRequest<T> applyDiskResource();

    /**
     * Ends the chain and starts the load with the options added before it.
     */
    void apply();

    @SuppressLint("CheckResult")
    @org.jetbrains.annotations.NotNull
    ImageRequest<T> applySkipCache();

    @SuppressLint("CheckResult")
    @org.jetbrains.annotations.NotNull
    ImageRequest<T> applyOriginal();

    @SuppressLint("CheckResult")
    @org.jetbrains.annotations.NotNull
    ImageRequest<T> applyDiskData();

    @SuppressLint("CheckResult")
    @org.jetbrains.annotations.NotNull
    ImageRequest<T> applyErrorImage2();

    @SuppressLint("CheckResult")
    @org.jetbrains.annotations.NotNull
    ImageRequest<T> applyIcon();

    @SuppressLint("CheckResult")
    @org.jetbrains.annotations.NotNull
    ImageRequest<T> applyErrorImage1();

    /** Crops the picture to fill the view. */
    @org.jetbrains.annotations.NotNull
    ImageRequest<T> centerCrop();

    /** Shows the picture at once, with no fade. */
    @org.jetbrains.annotations.NotNull
    ImageRequest<T> dontAnimate();

    /** The request with no option added, ready for apply (the reply image and the GIF preview frame). */
    @org.jetbrains.annotations.NotNull
    default ImageRequest<T> prepare() {
        return this;
    }
}
