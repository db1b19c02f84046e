package com.zenderia.app.intro;

import com.zenderia.app.model.Access;

import rx.functions.Action1;

/**
 * Passes each Boolean result, plus the Access captured at construction, to handleUpdateResult. A
 * null value fails on unboxing.
 */
final class ProcessAction<T> implements Action1<Boolean> {
    final IntroFragment presenter;
    final Access access;

    ProcessAction(IntroFragment presenter, Access access) {
        this.presenter = presenter;
        this.access = access;
    }

    @Override
    public final void call(Boolean it) {
        IntroFragment.handleUpdateResult(this.presenter, it.booleanValue(), this.access);
    }
}
