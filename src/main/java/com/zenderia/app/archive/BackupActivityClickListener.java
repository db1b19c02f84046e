/*
 * Click listener that ignores the clicked view and starts a backup through the activity's static
 * access$onBackup entry point.
 */
package com.zenderia.app.archive;

import android.view.View;

final class BackupActivityClickListener implements View.OnClickListener {

    final ArchiveBackupActivity activity;

    @Override
    public final void onClick(View view) {
        ArchiveBackupActivity.access$onBackup(this.activity);
    }

    BackupActivityClickListener(ArchiveBackupActivity activity) {
        this.activity = activity;
    }
}
