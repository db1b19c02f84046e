/*
 * Holds the saved state of a suspended bindFrameImage call on a GifFrameAdapter, so the call can
 * pick up where it stopped. invokeSuspend stores the resume value and calls bindFrameImage again
 * with this object.
 */
package com.zenderia.app.gif;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Maps saved locals to fields: L$1 holds holder and J$0 holds frameId at both suspension points.
 */
@DebugMetadata(
        c = "com.zenderia.app.gif.GifImageSelectAdapter",
        f = "GifImageSelectAdapter.kt",
        i = {0, 0, 0, 0, 0, 1, 1, 1, 1, 1},
        l = {77, 78},
        m = "bindThumbLaunch",
        n = {"this", "holder", "frameId", "$this$run", "$this$run", "this", "holder", "frameId", "$this$run", "thumb"},
        s = {"L$0", "L$1", "J$0", "L$2", "L$3", "L$0", "L$1", "J$0", "L$2", "L$3"}
)
final class BindThumbLaunchContinuation extends ContinuationImpl {
    Object result;
    int label;
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;
    long J$0;

    BindThumbLaunchContinuation(GifFrameAdapter owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        // Setting the sign bit marks the call as a resume rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        return this.owner.bindFrameImage(null, 0L, this);
    }

    final GifFrameAdapter owner;
}
