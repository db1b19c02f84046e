/*
 * Realm change listener for an ArchiveFolderParent that passes each updated folder to the owning
 * fragment's static updateFolder hook.
 */
package com.zenderia.app.archive;

import com.zenderia.app.realm.ArchiveFolderParent;

final class ArchiveItemConsumer<T> implements io.realm.RealmChangeListener<ArchiveFolderParent> {

    final ArchiveBaseFragment fragment;

    @Override
    public final void onChange(ArchiveFolderParent folder) {
        ArchiveBaseFragment target = this.fragment;
        // Fails with a Kotlin null-check error if Realm delivers a null folder.
        kotlin.jvm.internal.Intrinsics.checkExpressionValueIsNotNull(folder, "r");
        ArchiveBaseFragment.updateFolder(target, folder);
    }

    ArchiveItemConsumer(ArchiveBaseFragment fragment) {
        this.fragment = fragment;
    }
}
