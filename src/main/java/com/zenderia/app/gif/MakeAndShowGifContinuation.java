/*
 * Holds the saved state of a suspended GifImageSelectFragment call, so it can resume where it
 * stopped. invokeSuspend stores the resume value and re-enters loadFramesSuspend with this object.
 */
package com.zenderia.app.gif;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * There are four suspension states. L$0 holds this and L$2 the applied receiver in each state, and
 * L$3 holds gifPath only in the last.
 */
@DebugMetadata(
        c = "com.zenderia.app.gif.GifImageSelectFragment",
        f = "GifImageSelectFragment.kt",
        i = {0, 0, 1, 1, 2, 2, 3, 3, 3},
        l = {331, 337, 337, 352},
        m = "makeAndShowGif",
        n = {"this", "$this$apply", "this", "$this$apply", "this", "$this$apply", "this", "$this$apply", "gifPath"},
        s = {"L$0", "L$2", "L$0", "L$2", "L$0", "L$2", "L$0", "L$2", "L$3"}
)
final class MakeAndShowGifContinuation extends ContinuationImpl {
    Object result;
    int label;
    Object L$0;
    Object L$1;
    Object L$2;
    Object L$3;

    MakeAndShowGifContinuation(GifImageSelectFragment owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        this.result = $result;
        // Setting the sign bit marks the call as a resume rather than a fresh start.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadFramesSuspend(this);
    }

    final GifImageSelectFragment owner;
}
