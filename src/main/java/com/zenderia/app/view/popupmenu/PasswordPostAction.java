/*
 * Asks for focus on the password view's text field; when the wrapper has no password view, nothing
 * happens.
 */
package com.zenderia.app.view.popupmenu;

import com.zenderia.app.view.InputPwView;

import rx.functions.Action0;

/** Once someone waits for the password, its input takes the focus. */
final class PasswordPostAction implements Action0 {
    final PostReadMenu.RxPwDialogWrapper wrapper;

    PasswordPostAction(PostReadMenu.RxPwDialogWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void call() {
        InputPwView view = wrapper.getPwView();
        if (view != null) {
            view.getText().requestFocus();
        }
    }
}
