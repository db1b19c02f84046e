/*
 * Keeps at most one coroutine running at a time, built from the given focus-change callback. Each
 * launch cancels the previous job, and release cancels the current one and forgets it. The job
 * lives in GlobalScope, so only release stops it when the screen goes away.
 */
package com.zenderia.app.write;

import com.zenderia.app.base.Releasable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.Job;

import org.jetbrains.annotations.NotNull;

public final class FocusWatcher implements Releasable {
    private Job job;

    public final void launchFocusWatcher(@NotNull Function0<Unit> onFocusChanged) {
        Intrinsics.checkParameterIsNotNull(onFocusChanged, "onFocusChanged");
        // Cancel the running watch before starting a new one.
        Job job = this.job;
        if (job != null) {
            job.cancel(null);
        }
        FocusChangeDelayedLaunch focusChangeDelayedLaunch = new FocusChangeDelayedLaunch(onFocusChanged, null);
        // GlobalScope carries no dispatcher, so the body starts on the default background pool,
        // not on the main thread.
        this.job = BuildersKt.launch(GlobalScope.INSTANCE, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, focusChangeDelayedLaunch);
    }

    @Override
    public void release() {
        Job job = this.job;
        if (job != null) {
            job.cancel(null);
        }
        // Clearing the field means a second release does nothing.
        this.job = null;
    }
}
