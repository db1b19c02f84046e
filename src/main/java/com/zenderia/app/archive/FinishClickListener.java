/*
 * Click listener that finishes the ArchiveBackupActivity given at construction, whichever view was
 * clicked.
 */
package com.zenderia.app.archive;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {
    final ArchiveBackupActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    FinishClickListener(ArchiveBackupActivity archiveBackupActivity) {
        this.activity = archiveBackupActivity;
    }
}
