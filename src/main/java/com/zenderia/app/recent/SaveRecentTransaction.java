/*
 * Realm transaction that writes a PostView stamped with the current time, title filling id and
 * galleryId and url filling galleryName; copyToRealmOrUpdate updates a stored object with a
 * matching primary key instead of inserting another.
 */
package com.zenderia.app.recent;

import com.zenderia.app.realm.PostView;

import io.realm.ImportFlag;
import io.realm.Realm;

final class SaveRecentTransaction implements Realm.Transaction {
    final String title;
    final String url;

    @Override
    public final void execute(Realm realm) {
        PostView postView = new PostView();
        postView.setId(title);
        postView.setGalleryId(title);
        postView.setGalleryName(url);
        postView.setTimestamp(System.currentTimeMillis());

        realm.copyToRealmOrUpdate(postView, new ImportFlag[0]);
    }

    SaveRecentTransaction(String str, String str2) {
        this.title = str;
        this.url = str2;
    }
}
