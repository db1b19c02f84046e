/*
 * Passes the pair found in the backup file, together with the count fixed at construction, to the
 * activity's access$rxFoundsNew and returns its Observable, so the restore chain carries on from
 * there.
 */
package com.zenderia.app.archive;

import kotlin.Pair;
import rx.Observable;
import rx.functions.Func1;

/**
 * Asks the user to confirm the restore of what the file holds (or tells that it holds nothing).
 */
final class FoundsConfirmMapper implements Func1<Pair, Observable> {
    final ArchiveBackupActivity activity;
    final int oldSize;

    FoundsConfirmMapper(ArchiveBackupActivity activity, int oldSize) {
        this.activity = activity;
        this.oldSize = oldSize;
    }

    @Override
    public Observable call(Pair found) {
        return ArchiveBackupActivity.access$rxFoundsNew(this.activity, this.oldSize, found);
    }
}
