/*
 * Rx action that passes its Boolean together with the captured fragment and AppStatus to
 * IntroFragment.handleUpdateResult.
 */
package com.zenderia.app.intro;

import com.zenderia.app.model.AppStatus;

import rx.functions.Action1;

final class ProcessAction<T> implements Action1<Boolean> {
    final IntroFragment presenter;
    final AppStatus access;

    ProcessAction(IntroFragment presenter, AppStatus access) {
        this.presenter = presenter;
        this.access = access;
    }

    @Override
    public final void call(Boolean it) {
        // Unboxing throws NullPointerException if the emitted Boolean is null.
        IntroFragment.handleUpdateResult(this.presenter, it.booleanValue(), this.access);
    }
}
