package com.zenderia.app.read.reply;

import androidx.appcompat.app.AppCompatActivity;

import com.zenderia.app.read.PostPermission;
import com.zenderia.app.view.popupmenu.PostReadMenu;

import rx.functions.Func1;
import rx.Observable;

final class ShareLinkMapper<T, R> implements Func1 {
    final PostPermission model;
    final AppCompatActivity activity;

    ShareLinkMapper(PostPermission model, AppCompatActivity activity) {
        this.model = model;
        this.activity = activity;
    }

    @Override
    public Object call(Object o) {
        return loadShareLink((Boolean) o);
    }

    /**
     * The incoming value is ignored. When deleting needs the writer's password, a password dialog
     * supplies it; otherwise a null password is passed on.
     */
    public final Observable<String> loadShareLink(Boolean auth) {
        return this.model.isDeleteInputPw() ? PostReadMenu.INSTANCE.pwDialog(this.activity) : Observable.just((String) null);
    }
}
