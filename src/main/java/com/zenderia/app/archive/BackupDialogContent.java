/*
 * Stateless builder step that sets the backup dialog's title; one shared instance serves every
 * call.
 */
package com.zenderia.app.archive;

import androidx.appcompat.app.AlertDialog;

import com.zenderia.app.R;

import kotlin.jvm.functions.Function1;

/**
 * Titles the dialog that asks where the backup goes.
 */
final class BackupDialogContent implements Function1<AlertDialog.Builder, AlertDialog.Builder> {
    public static final BackupDialogContent INSTANCE = new BackupDialogContent();

    @Override
    public AlertDialog.Builder invoke(AlertDialog.Builder builder) {
        // Returns the same builder, so it can be chained.
        return builder.setTitle(R.string.menu_backup_n_restore);
    }
}
