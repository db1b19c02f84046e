package com.zenderia.app.gif;

import com.zenderia.app.util.ImageSize;

import org.jetbrains.annotations.Nullable;

import rx.functions.Action1;

final class ClearProgressConsumer<T> implements Action1<ImageSize> {
    @Override
    public final void call(@Nullable ImageSize it) {
        GifPreviewFragment.setOptimizeJob(this.owner.host.previewFragment, null);
        GifPreviewFragment.optimizeGif(this.owner.host.previewFragment, false, it);
    }

    ClearProgressConsumer(OptimizeResAction owner) {
        this.owner = owner;
    }

    final OptimizeResAction owner;
}
