package com.zenderia.app.archive;

import com.zenderia.app.realm.VoiceArchive;

final class VoiceQuery extends f.l.b.J<io.realm.na<VoiceArchive>>
        implements f.l.a.l<io.realm.U, io.realm.na<VoiceArchive>> {

    public static final VoiceQuery INSTANCE = new VoiceQuery();

    @Override
    public final io.realm.na<VoiceArchive> invoke(@i.c.b.e_2 io.realm.U realm) {
        f.l.b.I.f(realm, "realm");
        // All voice archives, newest first by time; the results are filled in asynchronously.
        io.realm.na results = realm.d(VoiceArchive.class).a("time", io.realm.qa.DESCENDING).h();
        f.l.b.I.a(results, "realm.where(VoiceArchive…          .findAllAsync()");
        return results;
    }

    VoiceQuery() {
        super(1);
    }
}
