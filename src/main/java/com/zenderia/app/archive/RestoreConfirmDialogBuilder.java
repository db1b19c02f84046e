package com.zenderia.app.archive;

import com.zenderia.app.R;

/**
 * Sets the restore confirmation message on the given builder and returns it for chaining.
 */
final class RestoreConfirmDialogBuilder extends kotlin.jvm.internal.Lambda<androidx.appcompat.app.m.a_2>
        implements kotlin.jvm.functions.Function1<androidx.appcompat.app.m.a_2, androidx.appcompat.app.m.a_2> {
    final kotlin.Pair existing;
    final ArchiveBackupActivity activity;
    final int mode;
    final kotlin.Pair selection;

    @Override
    public final androidx.appcompat.app.m.a_2 invoke(@org.jetbrains.annotations.NotNull androidx.appcompat.app.m.a_2 builder) {
        // Mode 0 uses the plain confirmation text and any other mode the already-exists text; both
        // are formatted with selection.c() and selection.d().
        return builder.a(this.activity.getString(this.mode == 0 ? R.string.restore_confirm_msg : R.string.restore_confirm_msg_already_exists, this.selection.c(), this.selection.d()));
    }

    RestoreConfirmDialogBuilder(kotlin.Pair selectionPair, ArchiveBackupActivity archiveBackupActivity, int i, kotlin.Pair existingPair) {
        super(1);
        this.selection = selectionPair;
        this.activity = archiveBackupActivity;
        this.mode = i;
        this.existing = existingPair;
    }
}
