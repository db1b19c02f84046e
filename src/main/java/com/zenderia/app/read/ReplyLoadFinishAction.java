/*
 * Pushes false into the manager's progress stream when a reply load ends, undoing the true that
 * ReplyLoadStartAction pushed when that load began.
 */
package com.zenderia.app.read;

import rx.functions.Action0;

/** The load of replies ended (or was cancelled): the progress goes away. */
final class ReplyLoadFinishAction implements Action0 {
    final ReadItemManager manager;

    ReplyLoadFinishAction(ReadItemManager manager) {
        this.manager = manager;
    }

    @Override
    public void call() {
        manager.getProgress().onNext(false);
    }
}
