/*
 * An Action0 that calls release on the shared wrapper; it keeps no state besides that wrapper,
 * which the password listeners also hold.
 */
package com.zenderia.app.view.popupmenu;

import rx.functions.Action0;

/** The password is delivered or given up: the dialog closes and lets go of its views. */
final class DismissAction implements Action0 {
    final PostReadMenu.RxPwDialogWrapper wrapper;

    DismissAction(PostReadMenu.RxPwDialogWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void call() {
        wrapper.release();
    }
}
