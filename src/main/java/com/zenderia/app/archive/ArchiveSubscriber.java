/*
 * An RxJava Action1 that, on each emitted String, opens the post reader for the VoiceArchive given
 * at construction. The emitted value itself is ignored.
 */
package com.zenderia.app.archive;

import com.zenderia.app.base.RealmActivity;
import com.zenderia.app.realm.VoiceArchive;
import com.zenderia.app.util.PostNavigator;

import rx.functions.Action1;

final class ArchiveSubscriber<T> implements Action1<String> {
    final RealmActivity activity;
    final VoiceArchive archive;

    ArchiveSubscriber(RealmActivity realmActivity, VoiceArchive voiceArchive) {
        this.activity = realmActivity;
        this.archive = voiceArchive;
    }

    @Override
    public final void call(String value) {
        // The gallery id and post number together locate the post.
        PostNavigator.openPostReadAt(this.activity, this.archive.getGalleryId(), this.archive.getPostNumber());
    }
}
