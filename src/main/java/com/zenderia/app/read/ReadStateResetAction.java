/*
 * When run, emits false on ReadItemManager's progress stream to mark loading as finished.
 */
package com.zenderia.app.read;

import rx.functions.Action0;

final class ReadStateResetAction implements Action0 {
    final ReadItemManager loader;

    @Override
    public final void call() {
        this.loader.getProgress().onNext(Boolean.valueOf(false));
    }

    ReadStateResetAction(ReadItemManager loader) {
        this.loader = loader;
    }
}
