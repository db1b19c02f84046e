/*
 * Pushes true into the manager's progress stream as a reply load begins; ReplyLoadFinishAction
 * later pushes the matching false.
 */
package com.zenderia.app.read;

import rx.functions.Action0;

/** A page of replies starts loading: the pager rows show their progress. */
final class ReplyLoadStartAction implements Action0 {
    final ReadItemManager manager;

    ReplyLoadStartAction(ReadItemManager manager) {
        this.manager = manager;
    }

    @Override
    public void call() {
        manager.getProgress().onNext(true);
    }
}
