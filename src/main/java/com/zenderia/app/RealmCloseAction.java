package com.zenderia.app;

import io.realm.Realm;

import j.d.a_2;

/**
 * Closes the Realm captured at construction; that instance is unusable afterwards.
 */
final class RealmCloseAction implements a_2 {
    final Realm realm;

    @Override
    public final void call() {
        this.realm.close();
    }

    RealmCloseAction(Realm realm) {
        this.realm = realm;
    }
}
