/*
 * Pushes true into the progress subject of the given ReadItemManager each time this Rx action
 * runs.
 */
package com.zenderia.app.read;

import rx.functions.Action0;

final class ReadEnableAction implements Action0 {
    final ReadItemManager target;

    @Override
    public final void call() {
        target.getProgress().onNext(Boolean.valueOf(true));
    }

    ReadEnableAction(ReadItemManager target) {
        super();
        this.target = target;
    }
}
