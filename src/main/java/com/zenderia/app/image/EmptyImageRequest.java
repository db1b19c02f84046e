/*
 * No-op ImageRequest that the ImageExtensionsKt loaders return when the view's context is missing,
 * finishing or destroyed. Each option method returns this unchanged, and apply and applyCustom
 * start nothing. A caller's chain therefore runs to the end without touching the view.
 */
package com.zenderia.app.image;

import kotlin.jvm.internal.Intrinsics;

final class EmptyImageRequest<T> implements ImageRequest<T> {
    @Override
    public <E> void applyCustom(@org.jetbrains.annotations.NotNull kotlin.jvm.functions.Function1<? super com.bumptech.glide.RequestBuilder<T>, ? extends com.bumptech.glide.RequestBuilder<E>> custom) {
        // custom is still null-checked, so a null function throws here even though it is never
        // invoked.
        Intrinsics.checkParameterIsNotNull(custom, "custom");
    }


    @org.jetbrains.annotations.NotNull
    @Override
    public EmptyImageRequest<T> applyPlaceholder(int placeholder) {
        return this;
    }

    @org.jetbrains.annotations.NotNull
    @Override
    public EmptyImageRequest<T> applyPriorityHigh() {
        return this;
    }

    /**
     * There is no builder to start, so the view keeps whatever it already showed.
     */
    @Override
    public void apply() {
    }

    @org.jetbrains.annotations.NotNull
    @Override
    public EmptyImageRequest<T> applyDiskResource() {
        return this;
    }

    @org.jetbrains.annotations.NotNull
    @Override
    public EmptyImageRequest<T> applySkipCache() {
        return this;
    }

    @org.jetbrains.annotations.NotNull
    @Override
    public EmptyImageRequest<T> applyOriginal() {
        return this;
    }

    @org.jetbrains.annotations.NotNull
    @Override
    public EmptyImageRequest<T> applyDiskData() {
        return this;
    }

    @org.jetbrains.annotations.NotNull
    @Override
    public EmptyImageRequest<T> applyErrorImage2() {
        return this;
    }

    @org.jetbrains.annotations.NotNull
    @Override
    public EmptyImageRequest<T> applyIcon() {
        return this;
    }

    @org.jetbrains.annotations.NotNull
    @Override
    public EmptyImageRequest<T> applyErrorImage1() {
        return this;
    }

    @org.jetbrains.annotations.NotNull
    @Override
    public EmptyImageRequest<T> centerCrop() {
        return this;
    }

    @org.jetbrains.annotations.NotNull
    @Override
    public EmptyImageRequest<T> dontAnimate() {
        return this;
    }
}
