/*
 * Runs as one Realm transaction. It first sets flagSimple false on all stored Login objects, then
 * sets the captured login's flagAuto to enabled, flagSimple to true and flagChoose to notify, and
 * upserts it. If no login was captured, the transaction only clears flags.
 */
package com.zenderia.app.realm;

import io.realm.Realm;

final class SaveListSettingsTransaction implements Realm.Transaction {
    final boolean enabled;
    final boolean notify;
    final Login settings;

    SaveListSettingsTransaction(Login login, boolean enabled, boolean notify) {
        this.settings = login;
        this.enabled = enabled;
        this.notify = notify;
    }

    @Override // io.realm.Realm.Transaction
    public final void execute(Realm it) {
        Iterable<Login> results = it.where(Login.class).findAll();
        if (results != null) {
            // The reset has to happen before the marking below, or the loop would undo flagSimple
            // on a managed copy of this login.
            for (Login login : results) {
                login.setFlagSimple(false);
            }
        }
        Login settings = this.settings;
        if (settings != null) {
            settings.setFlagAuto(this.enabled);
            this.settings.setFlagSimple(true);
            this.settings.setFlagChoose(this.notify);
            // copyToRealmOrUpdate matches on primary key and replaces an existing object or adds a
            // new one, carrying over the three flags just set.
            it.copyToRealmOrUpdate(this.settings, new io.realm.ImportFlag[0]);
        }
    }
}
