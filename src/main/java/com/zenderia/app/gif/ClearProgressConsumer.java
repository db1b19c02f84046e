/*
 * Given a chosen ImageSize, clears the preview fragment's optimize job, then starts optimizeGif
 * with lossy false and that size, which may be null.
 */
package com.zenderia.app.gif;

import com.zenderia.app.util.ImageSize;

import org.jetbrains.annotations.Nullable;

import rx.functions.Action1;

final class ClearProgressConsumer<T> implements Action1<ImageSize> {
    @Override
    public final void call(@Nullable ImageSize it) {
        GifPreviewFragment.setOptimizeJob(this.owner.owner.getFragment(), null);
        GifPreviewFragment.optimizeGif(this.owner.owner.getFragment(), false, it);
    }

    ClearProgressConsumer(OptimizeQualityDialogAction owner) {
        this.owner = owner;
    }

    final OptimizeQualityDialogAction owner;
}
