package com.zenderia.app.intro;

import rx.functions.Action1;

/**
 * Adapts a one-argument function to the Action1 callback. The function runs once per value and its
 * result is not kept.
 */
final class ActionWrapper implements Action1 {
    private final kotlin.jvm.functions.Function1 action;

    ActionWrapper(kotlin.jvm.functions.Function1 action) {
        this.action = action;
    }

    @Override
    public final void call(Object succeed) {
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(this.action.invoke(succeed), "invoke(...)");
    }
}
