package com.zenderia.app.view.popupmenu;

import rx.Subscriber;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ResetAdapterTask extends Lambda<Unit> implements Function0<Unit> {

    ResetAdapterTask(Subscriber instance) {
        super(0);
        target = instance;
    }

    @Override
    public Unit invoke() {
        // onNext(-1) runs before onCompleted() on every invoke, always on the same held instance.
        target.onNext(-1);
        target.onCompleted();
        return Unit.INSTANCE;
    }

    final Subscriber target;
}
