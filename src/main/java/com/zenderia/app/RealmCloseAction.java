/*
 * Rx action that closes the Realm passed in at construction; that instance cannot be used
 * afterwards.
 */
package com.zenderia.app;

import io.realm.Realm;

import rx.functions.Action0;

final class RealmCloseAction implements Action0 {
    final Realm realm;

    @Override
    public final void call() {
        this.realm.close();
    }

    RealmCloseAction(Realm realm) {
        this.realm = realm;
    }
}
