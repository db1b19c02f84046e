/*
 * Click listener that ignores the clicked view and starts a restore through the activity's static
 * access$onRestore entry point.
 */
package com.zenderia.app.archive;

import android.view.View;

final class BackupActivityClickListener2 implements View.OnClickListener {

    final ArchiveBackupActivity activity;

    @Override
    public final void onClick(View view) {
        ArchiveBackupActivity.access$onRestore(this.activity);
    }

    BackupActivityClickListener2(ArchiveBackupActivity activity) {
        this.activity = activity;
    }
}
