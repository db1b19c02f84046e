package com.zenderia.app.archive;

import java.util.ArrayList;

final class FolderListSelector<T, R> implements j.d.A {
    final ArchiveBackupActivity activity;
    final f.G folders;
    final int mode;

    @Override
    public Object a(Object o) {
        return select((Boolean) o);
    }

    @i.c.b.e_2
    public final f.G select(Boolean bool) {
        // True passes the stored value through; false yields two fresh empty lists rather than
        // null.
        if (bool.booleanValue()) {
            return this.folders;
        }
        return new f.G(new ArrayList(), new ArrayList());
    }

    FolderListSelector(ArchiveBackupActivity archiveBackupActivity, int i, f.G foldersPair) {
        this.activity = archiveBackupActivity;
        this.mode = i;
        this.folders = foldersPair;
    }
}
