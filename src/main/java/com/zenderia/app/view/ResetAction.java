/*
 * No-argument Kotlin function object around an rx Subscriber. Invoking it calls reset, which sends
 * -1 as a final value and then completes the subscriber, and it returns Unit.
 */
package com.zenderia.app.view;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ResetAction extends Lambda implements Function0 {
    final rx.Subscriber source;

    /**
     * Calls onNext(-1) and then onCompleted() on the source, in that order.
     */
    public final void reset() {
        this.source.onNext(-1);
        this.source.onCompleted();
    }

    ResetAction(rx.Subscriber source) {
        super(0);
        this.source = source;
    }

    @Override
    public Object invoke() {
        reset();
        return Unit.INSTANCE;
    }
}
