/*
 * Picks the password source when called: the permission's flag decides between opening the
 * password dialog and a stream that emits a single null and completes, so the next step still
 * runs, with a null password.
 */
package com.zenderia.app.view.popupmenu;

import com.zenderia.app.PostReadActivity;
import com.zenderia.app.read.PostPermission;

import rx.Observable;
import rx.functions.Func0;

/** A guest's post asks for its password before it is modified; anyone else's gives a null one. */
final class OptionalLoadCall implements Func0<Observable<String>> {
    final PostReadActivity activity;
    final PostPermission permission;

    OptionalLoadCall(PostReadActivity activity, PostPermission permission) {
        this.activity = activity;
        this.permission = permission;
    }

    @Override
    public Observable<String> call() {
        return permission.isModifyInputPw() ? PostReadMenu.INSTANCE.pwDialog(activity) : Observable.just(null);
    }
}
