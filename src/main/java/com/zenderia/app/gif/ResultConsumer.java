/*
 * Takes a (lossy, size) pair, such as IndexToPairMapper or ErrorFallbackMapper build. It clears
 * the preview fragment's optimize job, then calls optimizeGif with that flag and size. A null flag
 * fails on unboxing.
 */
package com.zenderia.app.gif;

import com.zenderia.app.util.ImageSize;

import kotlin.Pair;

import rx.functions.Action1;

final class ResultConsumer<T> implements Action1 {
    @Override
    public void call(Object result) {
        applyResult((Pair) result);
    }

    public final void applyResult(Pair<Boolean, ImageSize> result) {
        Boolean lossy = result.component1();
        ImageSize size = result.component2();
        GifPreviewFragment.setOptimizeJob(this.holder.owner.getFragment(), null);
        GifPreviewFragment preview = this.holder.owner.getFragment();
        GifPreviewFragment.optimizeGif(preview, lossy.booleanValue(), size);
    }

    ResultConsumer(OptimizeQualityDialogAction holder) {
        this.holder = holder;
    }

    final OptimizeQualityDialogAction holder;
}
