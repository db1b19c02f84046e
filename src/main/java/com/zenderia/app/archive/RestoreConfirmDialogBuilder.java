/*
 * Builder step for the restore confirmation dialog. It sets a message from the activity's strings,
 * chosen by mode and filled with the two parts of the selection pair, and returns the builder so
 * calls can be chained.
 */
package com.zenderia.app.archive;

import com.zenderia.app.R;

final class RestoreConfirmDialogBuilder extends kotlin.jvm.internal.Lambda<androidx.appcompat.app.AlertDialog.Builder>
        implements kotlin.jvm.functions.Function1<androidx.appcompat.app.AlertDialog.Builder, androidx.appcompat.app.AlertDialog.Builder> {
    final kotlin.Pair existing;
    final ArchiveBackupActivity activity;
    final int mode;
    final kotlin.Pair selection;

    @Override
    public final androidx.appcompat.app.AlertDialog.Builder invoke(@org.jetbrains.annotations.NotNull androidx.appcompat.app.AlertDialog.Builder builder) {
        // Mode 0 uses the plain confirmation text and any other mode the already-exists text; both
        // are formatted with selection.getFirst() and selection.getSecond().
        return builder.setMessage(this.activity.getString(this.mode == 0 ? R.string.restore_confirm_msg : R.string.restore_confirm_msg_already_exists, this.selection.getFirst(), this.selection.getSecond()));
    }

    RestoreConfirmDialogBuilder(kotlin.Pair selectionPair, ArchiveBackupActivity archiveBackupActivity, int i, kotlin.Pair existingPair) {
        // Arity 1 matches invoke's single builder parameter.
        super(1);
        this.selection = selectionPair;
        this.activity = archiveBackupActivity;
        this.mode = i;
        this.existing = existingPair;
    }
}
