/*
 * Realm transaction that raises a record's level by one and stamps it with the current wall-clock
 * time in milliseconds.
 */
package com.zenderia.app.msg;

import com.zenderia.app.realm.ReadRecord;

import io.realm.Realm;

final class IncrementCountTransaction implements Realm.Transaction {
    final ReadRecord record;

    @Override
    public final void execute(Realm it) {
        this.record.setLevel(this.record.getLevel() + 1);
        this.record.setTimestamp(System.currentTimeMillis());
    }

    IncrementCountTransaction(ReadRecord readRecord) {
        this.record = readRecord;
    }
}
