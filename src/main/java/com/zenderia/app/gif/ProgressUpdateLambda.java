/*
 * Receives two progress numbers. Each call launches a coroutine in GlobalScope on the main
 * dispatcher, which runs a ProgressUpdateAction built from this lambda and both numbers. The
 * update therefore runs on the main thread, whichever thread reports it. invoke accepts any
 * Number, and returns Unit without waiting for the launched work.
 */
package com.zenderia.app.gif;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

final class ProgressUpdateLambda extends Lambda implements Function2 {

    public final void launchUpdate(int $noName_0, int $noName_1) {
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ProgressUpdateAction(this, $noName_0, $noName_1, null));
    }

    @Override
    public Object invoke(Object first, Object second) {
        launchUpdate(((Number) first).intValue(), ((Number) second).intValue());
        return Unit.INSTANCE;
    }

    ProgressUpdateLambda(GifImageSelectFragment owner, Continuation continuation) {
        super(2);
        this.owner = owner;
        this.continuation = continuation;
    }

    final GifImageSelectFragment owner;
    final Continuation continuation;
}
