/*
 * Within one Realm transaction, clears flagSimple on every stored Login, then gives the captured
 * login flagSimple true, flagAuto from enabled and flagChoose from notify, and writes it back.
 * Afterwards only that login has flagSimple true; with a null login, every stored login is
 * cleared.
 */
package com.zenderia.app.realm;

import io.realm.Realm;

final class ResetListSettingsTransaction implements Realm.Transaction {
    final boolean enabled;
    final boolean notify;
    final Login settings;

    ResetListSettingsTransaction(Login login, boolean enabled, boolean notify) {
        this.settings = login;
        this.enabled = enabled;
        this.notify = notify;
    }

    @Override // io.realm.Realm.Transaction
    public final void execute(Realm it) {
        Iterable<Login> results = it.where(Login.class).findAll();
        if (results != null) {
            // Clearing comes first, so a managed copy of the same login that is reset here is set
            // to true again by the lines below.
            for (Login login : results) {
                login.setFlagSimple(false);
            }
        }
        Login settings = this.settings;
        if (settings != null) {
            settings.setFlagAuto(this.enabled);
            this.settings.setFlagSimple(true);
            this.settings.setFlagChoose(this.notify);
            // Inserts the login or overwrites the stored object with the same primary key, so
            // flags set on an unmanaged instance are persisted.
            it.copyToRealmOrUpdate(this.settings, new io.realm.ImportFlag[0]);
        }
    }
}
