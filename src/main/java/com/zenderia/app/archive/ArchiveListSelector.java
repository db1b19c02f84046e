/*
 * Maps a Boolean from an Rx stream to a pair of lists. True passes through the pair given at
 * construction, and false yields two new empty lists.
 */
package com.zenderia.app.archive;

import java.util.ArrayList;

final class ArchiveListSelector<T, R> implements rx.functions.Func1 {
    final ArchiveBackupActivity activity;
    final kotlin.Pair folders;
    final int mode;

    @Override
    public Object call(Object o) {
        return select((Boolean) o);
    }

    @org.jetbrains.annotations.NotNull
    public final kotlin.Pair select(Boolean bool) {
        if (bool.booleanValue()) {
            return this.folders;
        }
        // Each false input builds two new lists, so no empty pair is shared between calls.
        return new kotlin.Pair(new ArrayList(), new ArrayList());
    }

    ArchiveListSelector(ArchiveBackupActivity archiveBackupActivity, int i, kotlin.Pair foldersPair) {
        this.activity = archiveBackupActivity;
        this.mode = i;
        this.folders = foldersPair;
    }
}
