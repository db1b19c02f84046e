/*
 * Error handler for the backup stream. It prints the stack trace, reports the throwable to
 * Crashlytics as a logged exception, and shows a backup-cancelled toast.
 */
package com.zenderia.app.archive;

import com.zenderia.app.R;
import com.zenderia.app.util.ToastUtils;

import rx.functions.Action1;

final class BackupErrorConsumer<T> implements Action1<Throwable> {

    final ArchiveBackupActivity activity;

    @Override
    public final void call(Throwable error) {
        error.printStackTrace();
        com.crashlytics.android.Crashlytics.logException(error);
        ToastUtils.showToast(this.activity, R.string.backup_cancelled);
    }

    BackupErrorConsumer(ArchiveBackupActivity activity) {
        this.activity = activity;
    }
}
