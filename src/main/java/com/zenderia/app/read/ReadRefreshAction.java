/*
 * Calls the controller's showError through the Kotlin default-argument helper, with false first
 * and mask 2 so the second argument takes its declared default.
 */
package com.zenderia.app.read;

import rx.functions.Action0;

final class ReadRefreshAction implements Action0 {
    final PostWriteController presenter;

    ReadRefreshAction(PostWriteController presenter) {
        this.presenter = presenter;
    }

    @Override
    public final void call() {
        PostWriteListener.DefaultImpls.showError$default(this.presenter, false, null, 2, null);
    }
}
