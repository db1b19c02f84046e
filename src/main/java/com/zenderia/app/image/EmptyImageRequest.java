package com.zenderia.app.image;

import f.l.b.I;

/**
 * Returned when the view's context is not alive. Every step does nothing and returns this, so
 * callers can chain and call apply without checking.
 */
final class EmptyImageRequest<T> implements ImageRequest<T> {
    @Override
    public <E> void applyCustom(@i.c.b.e_2 f.l.a.l<? super com.bumptech.glide.o<T>, ? extends com.bumptech.glide.o<E>> custom) {
        // custom is still null-checked but never invoked, so no builder is created or touched.
        I.f(custom, "custom");
    }


    @i.c.b.e_2
    @Override
    public EmptyImageRequest<T> applyPlaceholder(int placeholder) {
        return this;
    }

    @i.c.b.e_2
    @Override
    public EmptyImageRequest<T> applyPriorityHigh() {
        return this;
    }

    @Override
    public void apply() {
    }

    @i.c.b.e_2
    @Override
    public EmptyImageRequest<T> applyDiskResource() {
        return this;
    }

    @i.c.b.e_2
    @Override
    public EmptyImageRequest<T> applySkipCache() {
        return this;
    }

    @i.c.b.e_2
    @Override
    public EmptyImageRequest<T> applyOriginal() {
        return this;
    }

    @i.c.b.e_2
    @Override
    public EmptyImageRequest<T> applyDiskData() {
        return this;
    }

    @i.c.b.e_2
    @Override
    public EmptyImageRequest<T> applyErrorImage2() {
        return this;
    }

    @i.c.b.e_2
    @Override
    public EmptyImageRequest<T> applyIcon() {
        return this;
    }

    @i.c.b.e_2
    @Override
    public EmptyImageRequest<T> applyErrorImage1() {
        return this;
    }
}
