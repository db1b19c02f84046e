package com.zenderia.app.msg;

import com.zenderia.app.realm.ReadRecord;

import io.realm.ImportFlag;
import io.realm.Realm;

final class CopyToRealmTransaction implements Realm.Transaction {
    final Realm realm;
    final ReadRecord record;

    @Override
    public final void execute(Realm it) {
        // Acts on the captured realm rather than the parameter, with an empty ImportFlag array.
        this.realm.copyToRealm(this.record, new ImportFlag[0]);
    }

    CopyToRealmTransaction(Realm u, ReadRecord readRecord) {
        this.realm = u;
        this.record = readRecord;
    }
}
