/*
 * Holds one shared instance whose onChange is empty, so registering it on the saved voice replies'
 * results costs no work when they change.
 */
package com.zenderia.app.archive;

import com.zenderia.app.realm.VoiceArchive;

import io.realm.RealmChangeListener;
import io.realm.RealmResults;

/**
 * The backup screen only watches its saved voice replies so that their results stay current; a change needs
 * no work of its own.
 */
final class VoiceArchiveChangeListener implements RealmChangeListener<RealmResults<VoiceArchive>> {
    public static final VoiceArchiveChangeListener INSTANCE = new VoiceArchiveChangeListener();

    @Override
    public void onChange(RealmResults<VoiceArchive> results) {
    }
}
