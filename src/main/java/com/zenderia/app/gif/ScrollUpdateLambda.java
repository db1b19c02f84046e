/*
 * A two-number callback owned by a ReleaseSaveCoroutine. Each call launches a
 * ProgressUpdateAction2, built from this lambda and both numbers, in GlobalScope on the main
 * dispatcher, so the work runs on the main thread. The call returns Unit at once and does not wait
 * for the launched job.
 */
package com.zenderia.app.gif;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

final class ScrollUpdateLambda extends Lambda<Unit> implements Function2<Integer, Integer, Unit> {
    public final void onScrollProgress(int $noName_0, int $noName_1) {
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ProgressUpdateAction2(this, $noName_0, $noName_1)::invoke);
    }

    @Override
    public Unit invoke(Integer first, Integer second) {
        onScrollProgress(((Number) first).intValue(), ((Number) second).intValue());
        return Unit.INSTANCE;
    }

    ScrollUpdateLambda(ReleaseSaveCoroutine owner) {
        super(2);
        this.owner = owner;
    }

    final ReleaseSaveCoroutine owner;
}
