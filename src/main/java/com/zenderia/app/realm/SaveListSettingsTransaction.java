package com.zenderia.app.realm;

import io.realm.U;

/**
 * Same steps as ResetListSettingsTransaction: every Login loses flagSimple, then only the given
 * one gets it.
 */
final class SaveListSettingsTransaction implements U.b_2 {
    final boolean enabled;
    final boolean notify;
    final Login settings;

    SaveListSettingsTransaction(Login login, boolean enabled, boolean notify) {
        this.settings = login;
        this.enabled = enabled;
        this.notify = notify;
    }

    @Override // io.realm.U.b_2
    public final void a(U it) {
        // Must run before the flags below, or the loop would undo flagSimple on this row.
        Iterable<Login> results = it.d(Login.class).g();
        if (results != null) {
            for (Login login : results) {
                login.setFlagSimple(false);
            }
        }
        // A null settings means every row ends cleared and nothing is written.
        Login settings = this.settings;
        if (settings != null) {
            settings.setFlagAuto(this.enabled);
            this.settings.setFlagSimple(true);
            this.settings.setFlagChoose(this.notify);
            it.b(this.settings, new io.realm.w[0]);
        }
    }
}
