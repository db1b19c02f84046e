package com.zenderia.app.gif;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.GlobalScope;

final class ScrollUpdateLambda extends Lambda implements Function2 {
    /**
     * Each call launches its own coroutine in GlobalScope and passes both ints to
     * ProgressUpdateAction2 unchanged; a call does not wait for earlier ones.
     */
    public final void onScrollProgress(int $noName_0, int $noName_1) {
        BuildersKt.launch(GlobalScope.INSTANCE, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ProgressUpdateAction2(this, $noName_0, $noName_1, null));
    }

    @Override
    public Object invoke(Object first, Object second) {
        onScrollProgress(((Number) first).intValue(), ((Number) second).intValue());
        return Unit.INSTANCE;
    }

    ScrollUpdateLambda(ReleaseSaveCoroutine owner) {
        super(2);
        this.owner = owner;
    }

    final ReleaseSaveCoroutine owner;
}
