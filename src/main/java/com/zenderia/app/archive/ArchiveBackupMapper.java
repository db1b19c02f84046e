/*
 * Adapts ArchiveBackupActivity's rowsToRealm step to an RxJava Func1. call casts its argument to a
 * kotlin.Pair of post and voice row lists, each row an archive paired with a String, and map hands
 * it to the activity and returns the int result.
 */
package com.zenderia.app.archive;

import com.zenderia.app.realm.PostArchive;
import com.zenderia.app.realm.VoiceArchive;

import java.util.List;

final class ArchiveBackupMapper<T, R> implements rx.functions.Func1<T, R> {
    final ArchiveBackupActivity activity;

    public final int map(kotlin.Pair<? extends List<? extends kotlin.Pair<? extends PostArchive, String>>, ? extends List<? extends kotlin.Pair<? extends VoiceArchive, String>>> rows) {
        return ArchiveBackupActivity.access$rowsToRealm(this.activity, rows);
    }

    @Override
    public Object call(Object value) {
        return this.map((kotlin.Pair) value);
    }

    ArchiveBackupMapper(ArchiveBackupActivity archiveBackupActivity) {
        this.activity = archiveBackupActivity;
    }
}
