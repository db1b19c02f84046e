/*
 * Query function that gives the fragment every VoiceArchive record, newest first by the time
 * field. findAllAsync returns at once with results that Realm fills in later. Callers therefore
 * need a change listener to see the loaded data.
 */
package com.zenderia.app.archive;

import com.zenderia.app.realm.VoiceArchive;

final class VoiceQuery extends kotlin.jvm.internal.Lambda<io.realm.RealmResults<VoiceArchive>>
        implements kotlin.jvm.functions.Function1<io.realm.Realm, io.realm.RealmResults<VoiceArchive>> {

    public static final VoiceQuery INSTANCE = new VoiceQuery();

    @Override
    public final io.realm.RealmResults<VoiceArchive> invoke(@org.jetbrains.annotations.NotNull io.realm.Realm realm) {
        kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(realm, "realm");
        io.realm.RealmResults results = realm.where(VoiceArchive.class).sort("time", io.realm.Sort.DESCENDING).findAllAsync();
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(results, "realm.where(VoiceArchive…          .findAllAsync()");
        return results;
    }

    VoiceQuery() {
        super(1);
    }
}
