package com.zenderia.app.read.reply;

import androidx.appcompat.app.AppCompatActivity;

import com.zenderia.app.read.PostPermission;
import com.zenderia.app.view.popupmenu.PostReadMenu;

import j.d.A;
import j.na;

final class ShareLinkMapper<T, R> implements A {
    final PostPermission model;
    final AppCompatActivity activity;

    ShareLinkMapper(PostPermission model, AppCompatActivity activity) {
        this.model = model;
        this.activity = activity;
    }

    @Override
    public Object a(Object o) {
        return loadShareLink((Boolean) o);
    }

    /**
     * The incoming value is ignored. With modify permission, a password dialog supplies the
     * password; otherwise a null password is passed on.
     */
    public final na<String> loadShareLink(Boolean auth) {
        return this.model.getCanModify() ? PostReadMenu.INSTANCE.pwDialog(this.activity) : na.f((String) null);
    }
}
