package com.zenderia.app;

import com.zenderia.app.realm.Login;

import io.realm.U;
import io.realm.na;

final class ReadMarkTransaction implements U.b_2 {
    final na realmList;

    ReadMarkTransaction(na realmList) {
        this.realmList = realmList;
    }
    // Flagged entries lose their flag; all other entries are deleted.
    @Override
    public final void a(U realm) {
        // Null entries are skipped rather than deleted.
        for (Login login : (na<Login>) this.realmList) {
            if (login == null) {
                continue;
            }
            // The flag is tested before deletion, so a flagged entry survives one pass and is
            // removed by the next.
            if (login.isFlagSimple()) {
                login.setFlagSimple(false);
                continue;
            }
            login.deleteFromRealm();
        }
    }
}
