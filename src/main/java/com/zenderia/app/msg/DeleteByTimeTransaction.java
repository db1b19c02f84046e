package com.zenderia.app.msg;

import com.zenderia.app.realm.ReadRecord;

import io.realm.Realm;

final class DeleteByTimeTransaction implements Realm.Transaction {
    final ReadRecord record;
    final Realm realm;

    @Override
    public final void execute(Realm it) {
        // Matches on the "timestamp" field: every record at or before this timestamp is deleted.
        realm.where(ReadRecord.class).lessThanOrEqualTo("timestamp", this.record.getTimestamp()).findAll().deleteAllFromRealm();
    }

    DeleteByTimeTransaction(ReadRecord readRecord, Realm u) {
        this.record = readRecord;
        this.realm = u;
    }
}
