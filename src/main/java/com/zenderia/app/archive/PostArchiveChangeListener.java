/*
 * Holds one shared instance whose onChange is empty, so registering it on the saved posts' results
 * costs no work when they change.
 */
package com.zenderia.app.archive;

import com.zenderia.app.realm.PostArchive;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

/**
 * The backup screen only watches its saved posts so that their results stay current; a change needs
 * no work of its own.
 */
final class PostArchiveChangeListener implements RealmChangeListener<RealmResults<PostArchive>> {
    public static final PostArchiveChangeListener INSTANCE = new PostArchiveChangeListener();

    @Override
    public void onChange(RealmResults<PostArchive> results) {
    }
}
