/*
 * Realm transaction that deletes the single PostArchive it holds; it must run in a transaction of
 * that post's Realm.
 */
package com.zenderia.app.archive;

import com.zenderia.app.realm.PostArchive;

import io.realm.Realm;

/**
 * Deletes one saved post.
 */
final class DeleteTransaction implements Realm.Transaction {
    final PostArchive archive;

    DeleteTransaction(PostArchive archive) {
        this.archive = archive;
    }

    @Override
    public void execute(Realm realm) {
        // deleteFromRealm needs an open write transaction.
        this.archive.deleteFromRealm();
    }
}
