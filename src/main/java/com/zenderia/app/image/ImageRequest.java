package com.zenderia.app.image;

import android.annotation.SuppressLint;

/**
 * Options for loading into one view. The applyX methods return the request for chaining, and apply
 * or applyCustom ends the chain.
 */
public interface ImageRequest<T> {

    @SuppressLint("CheckResult")
    @i.c.b.e_2
    ImageRequest<T> applyPriorityHigh();

    @SuppressLint("CheckResult")
    @i.c.b.e_2
    ImageRequest<T> applyPlaceholder(int placeholder);

    <E> void applyCustom(@i.c.b.e_2 f.l.a.l<? super com.bumptech.glide.o<T>, ? extends com.bumptech.glide.o<E>> custom);

    @SuppressLint("CheckResult")
    @i.c.b.e_2
    ImageRequest<T> applyDiskResource();

    /**
     * Nothing is handed to the view until this or applyCustom is called.
     */
    void apply();

    @SuppressLint("CheckResult")
    @i.c.b.e_2
    ImageRequest<T> applySkipCache();

    @SuppressLint("CheckResult")
    @i.c.b.e_2
    ImageRequest<T> applyOriginal();

    @SuppressLint("CheckResult")
    @i.c.b.e_2
    ImageRequest<T> applyDiskData();

    @SuppressLint("CheckResult")
    @i.c.b.e_2
    ImageRequest<T> applyErrorImage2();

    @SuppressLint("CheckResult")
    @i.c.b.e_2
    ImageRequest<T> applyIcon();

    @SuppressLint("CheckResult")
    @i.c.b.e_2
    ImageRequest<T> applyErrorImage1();
}
