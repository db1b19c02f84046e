package com.zenderia.app.msg;

import com.zenderia.app.realm.ReadRecord;

import io.realm.U;

final class DeleteByTimeTransaction implements U.b_2 {
    final ReadRecord record;
    final U realm;

    @Override
    public final void a(U it) {
        // Matches on the "time" field, so every record with an equal timestamp matches.
        realm.d(ReadRecord.class).d("time", this.record.getTimestamp()).g().f();
    }

    DeleteByTimeTransaction(ReadRecord readRecord, U u) {
        this.record = readRecord;
        this.realm = u;
    }
}
