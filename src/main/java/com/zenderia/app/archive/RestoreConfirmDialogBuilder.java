package com.zenderia.app.archive;

import com.zenderia.app.R;

/**
 * Sets the restore confirmation message on the given builder and returns it for chaining.
 */
final class RestoreConfirmDialogBuilder extends f.l.b.J<androidx.appcompat.app.m.a_2>
        implements f.l.a.l<androidx.appcompat.app.m.a_2, androidx.appcompat.app.m.a_2> {
    final f.G existing;
    final ArchiveBackupActivity activity;
    final int mode;
    final f.G selection;

    @Override
    public final androidx.appcompat.app.m.a_2 invoke(@i.c.b.e_2 androidx.appcompat.app.m.a_2 builder) {
        // Mode 0 uses the plain confirmation text and any other mode the already-exists text; both
        // are formatted with selection.c() and selection.d().
        return builder.a(this.activity.getString(this.mode == 0 ? R.string.restore_confirm_msg : R.string.restore_confirm_msg_already_exists, this.selection.c(), this.selection.d()));
    }

    RestoreConfirmDialogBuilder(f.G selectionPair, ArchiveBackupActivity archiveBackupActivity, int i, f.G existingPair) {
        super(1);
        this.selection = selectionPair;
        this.activity = archiveBackupActivity;
        this.mode = i;
        this.existing = existingPair;
    }
}
