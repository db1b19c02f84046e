/*
 * Realm transaction that replaces stored post and voice archives with a restored selection. The
 * selection holds two lists of (archive, folder name) pairs, posts first and voices second. For
 * each non-empty list, every stored archive of that kind is deleted, and each restored archive is
 * linked to the child returned by getOrCreateChild. Posts use parent key 0 and voices key 1, and
 * the linked archives are written with copyToRealmOrUpdate.
 */
package com.zenderia.app.archive;

import com.zenderia.app.realm.ArchiveFolderParent;
import com.zenderia.app.realm.PostArchive;
import com.zenderia.app.realm.VoiceArchive;

import java.util.ArrayList;
import java.util.Collection;

final class SaveTransaction implements io.realm.Realm.Transaction {
    final ArchiveBackupActivity activity;
    final kotlin.Pair selection;

    @Override
    public final void execute(io.realm.Realm realm) {
        // An empty list leaves that kind untouched, so a selection with only voices keeps the
        // existing posts.
        if (!((Collection) this.selection.getFirst()).isEmpty()) {
            // Deleting before copying means stored posts that are absent from the selection do not
            // survive.
            realm.where(PostArchive.class).findAll().deleteAllFromRealm();
            Iterable<kotlin.Pair> iterable = (Iterable) this.selection.getFirst();
            // The list is presized to the source size, or to 10 when the source is not a
            // Collection.
            Collection arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
            // Each element's getFirst() is the archive and getSecond() the folder name, as the casts show.
            for (kotlin.Pair pair : iterable) {
                PostArchive postArchive = (PostArchive) pair.getFirst();
                ArchiveFolderParent.Companion companion = ArchiveFolderParent.companion;
                postArchive.setFolder(companion.getOrCreateChild(realm, 0, (String) pair.getSecond()));
                arrayList.add(postArchive);
            }
            // copyToRealmOrUpdate inserts each object or updates the one with the same primary
            // key.
            realm.copyToRealmOrUpdate(arrayList, new io.realm.ImportFlag[0]);
        }
        if (!((Collection) this.selection.getSecond()).isEmpty()) {
            realm.where(VoiceArchive.class).findAll().deleteAllFromRealm();
            Iterable<kotlin.Pair> iterable2 = (Iterable) this.selection.getSecond();
            Collection<VoiceArchive> arrayList2 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable2, 10));
            for (kotlin.Pair pair2 : iterable2) {
                VoiceArchive voiceArchive = (VoiceArchive) pair2.getFirst();
                ArchiveFolderParent.Companion companion2 = ArchiveFolderParent.companion;
                // Voice archives use parent key 1 here, where posts use 0.
                voiceArchive.setFolder(companion2.getOrCreateChild(realm, 1, (String) pair2.getSecond()));
                arrayList2.add(voiceArchive);
            }
            realm.copyToRealmOrUpdate(arrayList2, new io.realm.ImportFlag[0]);
        }
    }

    SaveTransaction(ArchiveBackupActivity archiveBackupActivity, kotlin.Pair selectionPair) {
        this.activity = archiveBackupActivity;
        this.selection = selectionPair;
    }
}
