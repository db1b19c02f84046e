/*
 * Takes the password from the earlier step, which is null when none was asked for, and runs the
 * modify request for the post while a progress dialog shows. The button that closes the dialog
 * becomes the result: true only for the positive button, false for anything else.
 */
package com.zenderia.app.view.popupmenu;

import android.content.DialogInterface;

import com.zenderia.app.PostReadActivity;
import com.zenderia.app.model.PostInfo;
import com.zenderia.app.perform.ConfirmDialogBuilder;

import rx.Observable;
import rx.functions.Func1;

/** The password (or null) runs the modify-info request behind a progress dialog. */
final class ModifyRequestMapper implements Func1<String, Observable<Boolean>> {
    final PostReadActivity activity;
    final PostInfo post;

    ModifyRequestMapper(PostReadActivity activity, PostInfo post) {
        this.activity = activity;
        this.post = post;
    }

    @Override
    public Observable<Boolean> call(String password) {
        return ConfirmDialogBuilder.with(activity)
                .progress(() -> PostReadMenu.INSTANCE.invokeModify(activity, password, post))
                .show()
                .map(which -> which == DialogInterface.BUTTON_POSITIVE);
    }
}
