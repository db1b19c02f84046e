/*
 * Realm transaction body over the Login results captured at construction; run it through
 * executeTransaction, since Realm rejects setters and deletes outside a write transaction.
 */
package com.zenderia.app;

import com.zenderia.app.realm.Login;

import io.realm.Realm;
import io.realm.RealmResults;

final class ReadMarkTransaction implements Realm.Transaction {
    final RealmResults realmList;

    ReadMarkTransaction(RealmResults realmList) {
        this.realmList = realmList;
    }
    // Flagged entries lose their flag; all other entries are deleted.
    @Override
    public final void execute(Realm realm) {
        for (Login login : (RealmResults<Login>) this.realmList) {
            // Example: rows flagged true, false, true leave two rows, both now unflagged; the
            // middle row is removed.
            if (login == null) {
                continue;
            }
            if (login.isFlagSimple()) {
                login.setFlagSimple(false);
                continue;
            }
            login.deleteFromRealm();
        }
    }
}
