/*
 * Handles the choice from the backup-place dialog: a list position starts the backup through
 * ArchiveBackupActivity, anything else is ignored.
 */
package com.zenderia.app.archive;

import rx.functions.Action1;

/**
 * Runs the backup for the place picked (0 storage, 1 another app); the cancel button (a negative
 * button code) does nothing.
 */
final class BackupChoiceAction implements Action1<Integer> {
    final ArchiveBackupActivity activity;

    BackupChoiceAction(ArchiveBackupActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Integer which) {
        // DialogInterface button codes are negative, so only list positions 0 and 1 get through.
        if (which >= 0) {
            ArchiveBackupActivity.access$onBackupProcess(this.activity, which);
        }
    }
}
