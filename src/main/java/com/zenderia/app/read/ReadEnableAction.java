package com.zenderia.app.read;

import j.d.a_2;

/**
 * Runs with no arguments and passes true to the manager's progress object.
 */
final class ReadEnableAction implements a_2 {
    final ReadItemManager target;

    @Override
    public final void call() {
        target.getProgress().b(Boolean.valueOf(true));
    }

    ReadEnableAction(ReadItemManager target) {
        super();
        this.target = target;
    }
}
