/*
 * Acts on the result of a delete request. It deletes the fragment's PostArchive inside a Realm
 * transaction, or shows a toast when there is no valid object to delete. The Boolean result itself
 * is never read.
 */
package com.zenderia.app.archive;

import android.view.View;

import com.zenderia.app.R;
import com.zenderia.app.base.RealmActivity;
import com.zenderia.app.realm.PostArchive;
import com.zenderia.app.util.ToastUtils;

import rx.functions.Action1;

final class DeleteResultConsumer<T> implements Action1<Boolean> {

    final ArchiveItemSource fragment;
    final RealmActivity realmProvider;
    final View view;

    @Override
    public final void call(Boolean result) {
        PostArchive archive = ArchiveItemSource.getPostArchive(this.fragment);
        // isValid is false once the Realm object has been deleted or its Realm closed, so a
        // repeated delete ends in the toast branch.
        if (archive != null && archive.isValid()) {
            io.realm.Realm realm = this.realmProvider.getRealm();
            // If the activity has no Realm, there is no transaction and no message.
            if (realm != null) {
                realm.executeTransaction(new DeleteTransaction(archive));
            }
        } else {
            ToastUtils.showToast(this.view.getContext(), R.string.realm_in_delete);
        }
    }

    DeleteResultConsumer(ArchiveItemSource fragment, RealmActivity realmProvider, View view) {
        this.fragment = fragment;
        this.realmProvider = realmProvider;
        this.view = view;
    }
}
