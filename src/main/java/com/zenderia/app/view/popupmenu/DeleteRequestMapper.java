/*
 * Maps each password that arrives through call to a progress confirm dialog on the activity, whose
 * work is a DeleteCallable holding that password. The result is true only when the dialog reports
 * the positive button.
 */
package com.zenderia.app.view.popupmenu;

import com.zenderia.app.PostReadActivity;
import com.zenderia.app.perform.ConfirmDialogBuilder;

import org.jetbrains.annotations.NotNull;

import rx.functions.Func1;

final class DeleteRequestMapper<T, R> implements Func1<String, rx.Observable<Boolean>> {

    DeleteRequestMapper(PostReadActivity postReadActivity) {
        activity = postReadActivity;
    }

    /**
     * Turns a password into the result of a confirm dialog request that runs a DeleteCallable with
     * that same password.
     */
    @NotNull
    public final rx.Observable<Boolean> fetchPost(String password) {
        // Every other button value maps to false.
        return ConfirmDialogBuilder.with(activity).progress(
            new DeleteCallable(this, password)
        ).show().map(which -> which == android.content.DialogInterface.BUTTON_POSITIVE);
    }

    @Override
    public rx.Observable<Boolean> call(String password) {
        return fetchPost(password);
    }

    /**
     * The activity the dialog is shown on, set once in the constructor.
     */
    final PostReadActivity activity;
}
