package com.zenderia.app.msg;

import com.zenderia.app.realm.ReadRecord;

import io.realm.U;
import io.realm.w;

final class CopyToRealmTransaction implements U.b_2 {
    final U realm;
    final ReadRecord record;

    @Override
    public final void a(U it) {
        // Acts on the captured realm rather than the parameter, with an empty w array.
        this.realm.a(this.record, new w[0]);
    }

    CopyToRealmTransaction(U u, ReadRecord readRecord) {
        this.realm = u;
        this.record = readRecord;
    }
}
