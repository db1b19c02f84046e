package com.zenderia.app.archive;

import com.zenderia.app.realm.ArchiveFolderParent;
import com.zenderia.app.realm.PostArchive;
import com.zenderia.app.realm.VoiceArchive;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Realm transaction that files each restored post and voice archive into a named folder before
 * writing it.
 */
final class SaveTransaction implements io.realm.Realm.Transaction {
    final ArchiveBackupActivity activity;
    final kotlin.Pair selection;

    @Override
    public final void execute(io.realm.Realm realm) {
        // Each block runs only when its list is non-empty, so an empty list leaves that archive
        // type untouched.
        if (!((Collection) this.selection.c()).isEmpty()) {
            realm.d(PostArchive.class).g().f();
            Iterable<kotlin.Pair> iterable = (Iterable) this.selection.c();
            Collection arrayList = new ArrayList(f.b.la.a(iterable, 10));
            // Each element's c() is the archive and d() the folder name, as the casts show.
            for (kotlin.Pair pair : iterable) {
                PostArchive postArchive = (PostArchive) pair.c();
                ArchiveFolderParent.Companion companion = ArchiveFolderParent.Companion;
                // Posts are filed under parent key 0 and voice archives under parent key 1.
                postArchive.setFolder(companion.getOrCreateChild(realm, 0, (String) pair.d()));
                arrayList.add(postArchive);
            }
            // The batch is written in one call, after every item has its folder.
            realm.b(arrayList, new io.realm.ImportFlag[0]);
        }
        if (!((Collection) this.selection.d()).isEmpty()) {
            realm.d(VoiceArchive.class).g().f();
            Iterable<kotlin.Pair> iterable2 = (Iterable) this.selection.d();
            Collection<VoiceArchive> arrayList2 = new ArrayList(f.b.la.a(iterable2, 10));
            for (kotlin.Pair pair2 : iterable2) {
                VoiceArchive voiceArchive = (VoiceArchive) pair2.c();
                ArchiveFolderParent.Companion companion2 = ArchiveFolderParent.Companion;
                voiceArchive.setFolder(companion2.getOrCreateChild(realm, 1, (String) pair2.d()));
                arrayList2.add(voiceArchive);
            }
            realm.b(arrayList2, new io.realm.ImportFlag[0]);
        }
    }

    SaveTransaction(ArchiveBackupActivity archiveBackupActivity, kotlin.Pair selectionPair) {
        this.activity = archiveBackupActivity;
        this.selection = selectionPair;
    }
}
